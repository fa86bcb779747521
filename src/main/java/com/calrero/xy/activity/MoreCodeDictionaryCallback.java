/*
 * Captures GetDectionarySetResult as a Gson TypeToken type argument and keeps the
 * ChooseMoreCodeValFromActivity passed to its constructor.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class MoreCodeDictionaryCallback extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {
    final ChooseMoreCodeValFromActivity activity;

    MoreCodeDictionaryCallback(ChooseMoreCodeValFromActivity choosemorecodevalfromactivity) {
        activity = choosemorecodevalfromactivity;
    }
}
