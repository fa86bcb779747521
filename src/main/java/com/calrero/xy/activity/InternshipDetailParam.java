/*
 * Request parameter carrying the resume id for loading the internship list, plus the activity
 * reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.ResIdParam;

class InternshipDetailParam extends ResIdParam {
    final ResumeInternshipDetailActivity activity;

    InternshipDetailParam(ResumeInternshipDetailActivity activity, long resId) {
        super(resId);
        this.activity = activity;
    }
}
