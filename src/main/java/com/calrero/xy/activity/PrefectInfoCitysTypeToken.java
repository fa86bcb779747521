/*
 * Subclassing TypeToken fixes GetCitysResult as the type argument, so Gson can resolve it at
 * runtime.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class PrefectInfoCitysTypeToken extends com.google.gson.reflect.TypeToken<GetCitysResult> {

    final PrefectPersionInforActivity activity;

    PrefectInfoCitysTypeToken(PrefectPersionInforActivity param) {
        activity = param;
    }
}
