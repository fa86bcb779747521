/*
 * Identifies one club activity record by xysa_id, paired with a jobId. Both are primitive longs
 * that read 0 when unset, and toString shows only xysa_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletActiveParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xysa_id;//社团id

    @Override
    public String toString() {
        return "Apply4NetDeletActiveParam{" +
                "xysa_id=" + xysa_id +
                '}';
    }
}
