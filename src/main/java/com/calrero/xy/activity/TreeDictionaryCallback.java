package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

/**
 * Typed callback for dictionary results that keeps its activity.
 */
class TreeDictionaryCallback extends com.a.a.c.a_2<GetDectionarySetResult> {
    final ChooseOneCodeValFromTreeActivity activity;

    TreeDictionaryCallback(ChooseOneCodeValFromTreeActivity chooseonecodevalfromtreeactivity) {
        activity = chooseonecodevalfromtreeactivity;
    }
}
