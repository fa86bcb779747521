package com.calrero.swift.httpclient.inters;

/**
 * 请求标识接口
 *
 */
public interface RequestTag {

}
