/*
 * Identifies one education record by xyedu_id, paired with a jobId. Both are primitive longs that
 * read 0 when unset, and toString shows only xyedu_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletEduParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xyedu_id;//教育经历id

    @Override
    public String toString() {
        return "Apply4NetDeletEduParam{" +
                "xyedu_id=" + xyedu_id +
                '}';
    }


}
