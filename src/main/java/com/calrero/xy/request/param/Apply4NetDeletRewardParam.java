/*
 * Identifies one school reward record by xysr_id, paired with a jobId. Both are primitive longs
 * that read 0 when unset, and toString shows only xysr_id.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class Apply4NetDeletRewardParam extends BaseBean {

    @FieldMarker
    public long jobId;
    @FieldMarker
    public long xysr_id;//校内奖励id

    @Override
    public String toString() {
        return "Apply4NetDeletRewardParam{" +
                "xysr_id=" + xysr_id +
                '}';
    }


}
