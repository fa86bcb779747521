/*
 * Identifies one language experience record by xyla_id, paired with a jobId. Both are primitive
 * longs that read 0 when unset, and toString shows only xyla_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletLanguageParam extends BaseBean{
    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xyla_id;//语言经历id

    @Override
    public String toString() {
        return "Apply4NetDeletLanguageParam{" +
                "xyla_id=" + xyla_id +
                '}';
    }
}
