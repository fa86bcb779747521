package com.calrero.swift.httpclient.bean.annotation;

/**
 * bean父类
 * 
 */
public abstract class BaseBean {

}
