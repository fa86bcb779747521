/*
 * Gson TypeToken subclass that keeps the generic type GetDectionarySetResult available at runtime,
 * so a response can be parsed into that class.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class DictionarySetCallback extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {

    final AppLy4NetLanguageEditActivity activity;

    DictionarySetCallback(AppLy4NetLanguageEditActivity activity) {
        this.activity = activity;
    }
}
