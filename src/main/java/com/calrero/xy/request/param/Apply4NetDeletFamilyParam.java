/*
 * Identifies one family member record by xyf_id, paired with a jobId. Both are primitive longs
 * that read 0 when unset, and toString shows only xyf_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletFamilyParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xyf_id;//家庭组成员id

    @Override
    public String toString() {
        return "Apply4NetDeletFamilyParam{" +
                "xyf_id=" + xyf_id +
                '}';
    }
}
