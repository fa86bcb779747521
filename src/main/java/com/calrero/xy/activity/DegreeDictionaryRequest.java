package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetDectionarySetResult;

/**
 * Typed on GetDectionarySetResult. It adds only a reference to the owning activity.
 */
class DegreeDictionaryRequest extends com.a.a.c.a_2<GetDectionarySetResult> {
    final AppLy4NetActiveEditActivity activity;

    DegreeDictionaryRequest(AppLy4NetActiveEditActivity activity) {
        super();
        this.activity = activity;
    }
}
