/*
 * Fills the city picker of SelectCityActivity from a city-list reply and chooses which row shows
 * as selected. The fetched cities are appended to the activity's cities list, which is then handed
 * to its adapter. The selection comes from the activity's initialCode, or from the position saved
 * in PrefsUtil when that code is empty.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.CityListResult;
import com.calrero.xy.request.result.CityResultData;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.PrefsUtil;

class CityListCallback2 implements NetOperate.SimpleRequestCallBack {
    final SelectCityActivity activity;

    CityListCallback2(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleCityList((CityListResult) result);
    }

    public void handleCityList(CityListResult cityLisResult) {
        boolean isNormal = AppUtil.checkResponse(activity, cityLisResult);

        if (isNormal) {
            // addAll appends, so a second successful reply adds its cities after those already in
            // the list.
            activity.cities.addAll(cityLisResult.data.cities);
            activity.cityAdapter.setCities(activity.cities);

            if (!TextUtils.isEmpty(activity.initialCode)) {
                // The scan stops at the first city whose code equals initialCode; for example, a
                // match at index 3 selects row 3 and returns. Each non-matching pass sets the
                // selection to -1, so no match leaves -1, and an empty list sets nothing.
                for (int i = 0; i < activity.cities.size(); i++) {
                    CityResultData cityResultData = activity.cities.get(i);
                    if (TextUtils.equals(cityResultData.code, activity.initialCode)) {
                        activity.cityAdapter.setSelectedPosition(i);
                        return;
                    }
                    activity.cityAdapter.setSelectedPosition(-1);
                }

            } else {
                int selectedCity = PrefsUtil.getSelectedCity(activity);
                activity.cityAdapter.setSelectedPosition(selectedCity);
            }
        }
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        // Shows the error's message, or a fixed timeout-and-retry text when that message is blank.
        CustomToast.getInstance(activity).showText(StringUtils.isBlank(exp.getMessage()) ? "请求超时,请重试" : exp.getMessage());
    }
}
