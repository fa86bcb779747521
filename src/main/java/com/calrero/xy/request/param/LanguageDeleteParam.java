/*
 * Carries one xyla_id, which the only constructor requires.
 */
package com.calrero.xy.request.param;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;

public class LanguageDeleteParam extends BaseBean {
    @FieldMarker
    public long xyla_id;

    public LanguageDeleteParam(long xyla_id){
        this.xyla_id = xyla_id;
    }
}
