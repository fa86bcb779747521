/*
 * Gson TypeToken carrying the GetCitysResult type for deserialization, holding a
 * ResumeBaseEditActivity reference.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class CitysCallback3 extends com.google.gson.reflect.TypeToken<GetCitysResult> {
    final ResumeBaseEditActivity activity;

    CitysCallback3(ResumeBaseEditActivity activity) {
        this.activity = activity;
    }
}
