/*
 * Subclassing Gson's TypeToken with GetCitysResult captures that type at runtime for
 * deserialization; it also keeps the city activity.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.result.GetCitysResult;

class ChooseCityCitysCallback extends com.google.gson.reflect.TypeToken<GetCitysResult> {
    final ChooseCityActivity activity;

    ChooseCityCitysCallback(ChooseCityActivity choosecityactivity) {
        activity = choosecityactivity;
    }
}
