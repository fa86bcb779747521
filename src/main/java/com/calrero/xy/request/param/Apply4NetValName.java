/*
 * Pairs a val string with a name string, both FieldMarker fields; toString prints name before val,
 * the reverse of declaration order.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetValName extends BaseBean {
    @FieldMarker
    public String val;
    @FieldMarker
    public String name;

    @Override
    public String toString() {
        return "Apply4NetValName{" +
                "name='" + name + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
}
