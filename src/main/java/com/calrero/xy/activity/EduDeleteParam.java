/*
 * Request parameter for deleting an education entry, passing the entry id to EduExpDeleteParam and
 * keeping the activity reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.EduExpDeleteParam;

class EduDeleteParam extends EduExpDeleteParam {
    final ResumeEduDetailActivity activity;

    EduDeleteParam(ResumeEduDetailActivity activity, long id) {
        super(id);
        this.activity = activity;
    }
}
