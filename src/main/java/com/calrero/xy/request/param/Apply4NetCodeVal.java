/*
 * A plain code/val pair of FieldMarker-marked strings. toString quotes both, so code A with val
 * unset prints Apply4NetCodeVal{code='A', val='null'}.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetCodeVal extends BaseBean {

    @FieldMarker
    public String code;
    @FieldMarker
    public String val;

    @Override
    public String toString() {
        return "Apply4NetCodeVal{" +
                "code='" + code + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
}
