/*
 * Pairs a jobId with a list of Apply4NetValName certificate entries. toString prints only the
 * list, or null when it is unset, and leaves jobId out.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

import java.util.List;

public class Apply4NetCerifivateParam extends BaseBean {
    @FieldMarker
    public long jobId;
    @FieldMarker
    public List<Apply4NetValName> xyro_certificate;  //证书信息


    @Override
    public String toString() {
        return "Apply4NetCerifivateParam{" +
                "xyro_certificate=" + (xyro_certificate == null ? "null" : xyro_certificate.toString()) +
                '}';
    }
}
