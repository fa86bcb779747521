/*
 * A second Gson TypeToken subclass for GetCitysResult that captures the same generic type for
 * parsing a repeated response.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class LanguageEditCitysRetryCallback extends com.google.gson.reflect.TypeToken<GetCitysResult> {

    final AppLy4NetLanguageEditActivity activity;

    LanguageEditCitysRetryCallback(AppLy4NetLanguageEditActivity activity) {
        this.activity = activity;
    }

}
