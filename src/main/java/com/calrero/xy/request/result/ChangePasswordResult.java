package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * 修改密码返回的结果
 * 
 */
public class ChangePasswordResult extends BaseResult {

}
