/*
 * Request parameter carrying the resume id for loading the language list, plus the activity
 * reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.ResIdParam;

class LanguageDetailParam extends ResIdParam {
    final ResumeLanDetailActivity activity;

    LanguageDetailParam(ResumeLanDetailActivity activity, long resId) {
        super(resId);
        this.activity = activity;
    }
}
