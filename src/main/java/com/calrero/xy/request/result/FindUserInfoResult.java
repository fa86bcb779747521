/*
 * Returns only the user's basic info, reusing the UserInfo type from FindResumeResult so both
 * responses share one field layout.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class FindUserInfoResult extends BaseResult {

    private FindResumeResult.UserInfo data;

    public FindResumeResult.UserInfo getData() {
        return data;
    }

    public void setData(FindResumeResult.UserInfo data) {
        this.data = data;
    }
}
