/*
 * Gson TypeToken subclass that captures GetDectionarySetResult, so a degree dictionary reply can
 * be parsed into that type; the activity is only held.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class DegreeDictionaryRequest extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {
    final AppLy4NetActiveEditActivity activity;

    DegreeDictionaryRequest(AppLy4NetActiveEditActivity activity) {
        super();
        this.activity = activity;
    }
}
