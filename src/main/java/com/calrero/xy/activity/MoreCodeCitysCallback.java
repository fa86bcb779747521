/*
 * TypeToken subclass that records GetCitysResult as its type argument for Gson and also holds a
 * reference to ChooseMoreCodeValFromActivity.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class MoreCodeCitysCallback extends com.google.gson.reflect.TypeToken<GetCitysResult> {
    final ChooseMoreCodeValFromActivity activity;

    MoreCodeCitysCallback(ChooseMoreCodeValFromActivity choosemorecodevalfromactivity) {
        activity = choosemorecodevalfromactivity;
    }
}
