/*
 * The payload is the top-level UserInfoDto, not LoginResult's nested type.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

public class PersonalInfoResult extends BaseResult {

    public UserInfoDto data;

}
