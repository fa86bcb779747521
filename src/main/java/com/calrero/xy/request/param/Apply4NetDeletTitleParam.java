/*
 * Pairs a jobId with an xysd_id. Both are primitive longs that read 0 when unset, and toString
 * prints only xysd_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletTitleParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xysd_id;

    @Override
    public String toString() {
        return "Apply4NetDeletTitleParam{" +
                "xysd_id=" + xysd_id +
                '}';
    }
}
