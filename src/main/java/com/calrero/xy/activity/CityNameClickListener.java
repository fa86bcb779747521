/*
 * Binds one city entry to a view so that clicking the view passes that entry to the activity's
 * selectCity, the same call the child-list handler makes for accepted taps.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.GetCitysResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CityNameClickListener implements android.view.View.OnClickListener {
    final ChooseCityActivity activity;
    /**
     * Entry captured at creation; each listener instance selects only this one.
     */
    final GetCitysResult.NameVal nameVal;

    CityNameClickListener(ChooseCityActivity choosecityactivity, GetCitysResult.NameVal nameval) {
        activity = choosecityactivity;
        nameVal = nameval;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.selectCity(nameVal);
        NBSEventTraceEngine.onClickEventExit();
    }
}
