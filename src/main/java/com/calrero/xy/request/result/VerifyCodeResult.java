/*
 * Declares no fields; callers rely only on what BaseResult provides.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class VerifyCodeResult extends BaseResult {
    // {
    // "errorCode": 0,
    // "status": "fail"
    // }
}
