/*
 * Captures GetDectionarySetResult for Gson by subclassing TypeToken and stores the
 * ChooseOneCodeValFromTreeActivity it was built with.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

class TreeDictionaryCallback extends com.google.gson.reflect.TypeToken<GetDectionarySetResult> {
    final ChooseOneCodeValFromTreeActivity activity;

    TreeDictionaryCallback(ChooseOneCodeValFromTreeActivity chooseonecodevalfromtreeactivity) {
        activity = chooseonecodevalfromtreeactivity;
    }
}
