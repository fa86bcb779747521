package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

/**
 * Answer of /user/forgetPassword.json: no fields of its own; flag, msg and code tell the outcome.
 */
public class ForgetPwdResult extends BaseResult {
}
