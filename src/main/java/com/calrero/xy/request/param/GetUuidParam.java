/*
 * Holds wlanMac, imei and additionalId strings, set together by the three-argument constructor or
 * left null by the empty one.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class GetUuidParam extends BaseBean {
    @FieldMarker
    public String wlanMac;
    @FieldMarker
    public String imei;
    @FieldMarker
    public String additionalId;

    public GetUuidParam() {
    }

    /**
     * Arguments follow field order; because all are Strings, the compiler does not check their
     * order.
     */
    public GetUuidParam(String wlanMac, String imei, String additionalId) {
        this.wlanMac = wlanMac;
        this.imei = imei;
        this.additionalId = additionalId;
    }
}
