/*
 * Carries a pushToken and a channel_code string, set together by the two-argument constructor or
 * left null by the empty one.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PushTokenParam extends BaseBean {
    @FieldMarker
    public String pushToken;
    @FieldMarker
    public String channel_code;

    public PushTokenParam(){
    }
    public PushTokenParam(String pushToken,String channel_code){
        this.pushToken = pushToken;
        this.channel_code = channel_code;
    }
}
