/*
 * Pairs a jobId with a work experience id, xypra_id. Both are primitive longs that default to 0,
 * and toString prints only xypra_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletWorkParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xypra_id;//工作经历id

    @Override
    public String toString() {
        return "Apply4NetDeletEduParam{" +
                "xypra_id=" + xypra_id +
                '}';
    }

}
