/*
 * Gson TypeToken carrying the NameValuesResult type for deserialization, holding a
 * ResumeEduEditActivity reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.NameValuesResult;

class EducationsCallback2 extends com.google.gson.reflect.TypeToken<NameValuesResult> {
    final ResumeEduEditActivity activity;

    EducationsCallback2(ResumeEduEditActivity activity) {
        this.activity = activity;
    }
}
