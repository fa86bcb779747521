/*
 * Request parameter for deleting a language entry, passing its id to LanguageDeleteParam and
 * keeping the activity reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.LanguageDeleteParam;

class LanguageDeleteParam2 extends LanguageDeleteParam {
    final ResumeLanDetailActivity activity;

    LanguageDeleteParam2(ResumeLanDetailActivity activity, long id) {
        super(id);
        this.activity = activity;
    }
}
