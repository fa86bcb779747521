/*
 * Request parameter bean holding the phone number in newtel, its only field marked with
 * FieldMarker.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PassPortFindPwdSendParam extends BaseBean {
    @FieldMarker
    public String newtel;

    @Override
    public String toString() {
        return "PassPortLoginParam{" +
                "newtel='" + newtel + '\'' +
                '}';
    }
}
