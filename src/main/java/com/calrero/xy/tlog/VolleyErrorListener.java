/*
 * When an upload fails, saves the batch's lines under the TLOC_C preference as a JSON string list,
 * after any lines already saved there, so that sendPost can resend them later.
 */
package com.calrero.xy.tlog;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.util.List;

final class VolleyErrorListener implements Response.ErrorListener {


    /**
     * Raw List that holds the batch copy made by sendByVolley and is serialized as it is.
     */
    final List pendingLogs;
    VolleyErrorListener(List pendingLogs) {
        this.pendingLogs = pendingLogs;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley  arg0:: " + error.toString());
        Gson gson = new Gson();
        String sps = PrefsUtil.getString4("TLOC_C", "");
        String temp = "";
        if (!TextUtils.isEmpty(sps)) {
            LogUtils.logInfo("TLogManager", "TLogManager sendByVolley BaseResult onErrorResponse 0");
            // Saved lines come first and this batch follows; for example, 5 saved lines plus a
            // failed batch of 10 store 15.
            List<String> ll = (List<String>) gson.fromJson(sps, new StringListToken(this).getType());
            ll.addAll(pendingLogs);
            temp = gson.toJson(ll);
        } else {
            LogUtils.logInfo("TLogManager", "TLogManager sendByVolley BaseResult onErrorResponse 1");
            temp = gson.toJson(pendingLogs);
        }
        PrefsUtil.saveString("TLOC_C", temp);

    }

}
