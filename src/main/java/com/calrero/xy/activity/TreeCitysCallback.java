/*
 * Gson TypeToken subclass that fixes GetCitysResult as the captured type and holds the
 * ChooseOneCodeValFromTreeActivity given to its constructor.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class TreeCitysCallback extends com.google.gson.reflect.TypeToken<GetCitysResult> {
    final ChooseOneCodeValFromTreeActivity activity;

    TreeCitysCallback(ChooseOneCodeValFromTreeActivity chooseonecodevalfromtreeactivity) {
        activity = chooseonecodevalfromtreeactivity;
    }
}
