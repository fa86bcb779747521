/*
 * Request parameter carrying the resume id for loading the education list, plus the activity
 * reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.ResIdParam;

class EduDetailParam extends ResIdParam{
    final ResumeEduDetailActivity activity;

    EduDetailParam(ResumeEduDetailActivity activity, long resId) {
        super(resId);
        this.activity = activity;
    }
}
