/*
 * Identifies one project experience record by xyproj_id, paired with a jobId. Both are primitive
 * longs that read 0 when unset, and toString shows only xyproj_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletProjectParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xyproj_id;//项目经历id

    @Override
    public String toString() {
        return "Apply4NetDeletProjectParam{" +
                "xyproj_id=" + xyproj_id +
                '}';
    }
}
