/*
 * Gson type token that captures GetDectionarySetResult as a generic type by subclassing, for
 * parsing a response into that class.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class DictionarySetCallback2 extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {
    final AppLy4NetTitleEditActivity activity;

    DictionarySetCallback2(AppLy4NetTitleEditActivity activity) {
        this.activity = activity;
    }
}
