/*
 * One custom field entry: a code naming the column and its value. Several param classes here carry
 * lists of these in their columns field.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetColumn extends BaseBean{

    @FieldMarker
    public String code;  //自定义列的code
    @FieldMarker
    public String value; //自定义列的值
    @Override
    public String toString() {
        return "Apply4NetColumn{" +
                "code='" + code + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
