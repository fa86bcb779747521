/*
 * Holds one xyCompId long, which defaults to 0; toString prints only that field.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class FindApplyJobsListParam extends BaseBean {
    @FieldMarker
    public long xyCompId;

    @Override
    public String toString() {
        return "FindApplyJobsListParam{" +
                "xyCompId=" + xyCompId +
                '}';
    }
}
