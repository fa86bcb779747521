/*
 * Contract for submitting one server request by API name, parameters, method, caller tag and a
 * Class argument.
 */
package com.calrero.swift.httpclient.inters;

import com.calrero.swift.httpclient.inters.impl.RequestMethod;

/**
 * 
 *  服务端请求提交
 * 
 */
public abstract interface HttpCallback {

	public abstract void httpRequest(String apiName, RequestParams params,	RequestMethod method, long requestTag, Class clazz);

}
