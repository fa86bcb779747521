/*
 * Gson TypeToken subclass capturing GetDectionarySetResult as the target type; the activity it
 * stores is never read.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class OtherDictionaryRequestCallback extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {

    final AppLy4NetOtherActivity activity;

    OtherDictionaryRequestCallback(AppLy4NetOtherActivity otherActivity) {
        activity = otherActivity;
    }
}
