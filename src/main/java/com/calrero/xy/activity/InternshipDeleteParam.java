package com.calrero.xy.activity;

import com.calrero.xy.request.param.PracticeExpDeleteParam;

/**
 * Delete parameter for one record id; also keeps the detail screen.
 */
class InternshipDeleteParam extends PracticeExpDeleteParam {
    final ResumeInternshipDetailActivity activity;

    InternshipDeleteParam(ResumeInternshipDetailActivity activity, long id) {
        super(id);
        this.activity = activity;
    }
}
