/*
 * Result type that adds no fields to those it inherits from BaseResult.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class CollarWagesResult extends BaseResult {

}
