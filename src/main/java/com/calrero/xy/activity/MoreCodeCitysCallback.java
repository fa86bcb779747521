package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

/**
 * Typed callback for city results that keeps its activity.
 */
class MoreCodeCitysCallback extends com.a.a.c.a_2<GetCitysResult> {
    final ChooseMoreCodeValFromActivity activity;

    MoreCodeCitysCallback(ChooseMoreCodeValFromActivity choosemorecodevalfromactivity) {
        activity = choosemorecodevalfromactivity;
    }
}
