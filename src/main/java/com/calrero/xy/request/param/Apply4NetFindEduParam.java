/*
 * Wraps a single boxed jobId. Unlike the primitive jobId in the other params, it can be null, and
 * toString then prints jobId=null.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetFindEduParam extends BaseBean {
    @FieldMarker
    public Long jobId;

    @Override
    public String toString() {
        return "Apply4NetFindEduParam{" +
                "jobId=" + jobId +
                '}';
    }


}
