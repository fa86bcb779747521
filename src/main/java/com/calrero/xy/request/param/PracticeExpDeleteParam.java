/*
 * Carries one xypra_id, which the only constructor requires; there is no empty constructor.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class PracticeExpDeleteParam extends BaseBean {
    @FieldMarker
    public long xypra_id;

    public PracticeExpDeleteParam(long xypra_id) {
        this.xypra_id = xypra_id;
    }
}
