/*
 * Holds a resume's certificate information as one FieldMarker-marked string, while
 * Apply4NetCerifivateParam holds a list of Apply4NetValName instead.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetCerifivate4ResumeParam extends BaseBean {
    @FieldMarker
    public String xyro_certificate;  //证书信息


    @Override
    public String toString() {
        return "Apply4NetCerifivateParam{" +
                "xyro_certificate=" + (xyro_certificate == null ? "null" : xyro_certificate.toString()) +
                '}';
    }
}
