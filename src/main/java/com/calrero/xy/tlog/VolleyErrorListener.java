package com.calrero.xy.tlog;

import android.text.TextUtils;

import com.a.a.k;
import com.android.volley.q;
import com.android.volley.v;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

import java.util.List;

/**
 * Keeps the lines of a failed post by appending them to the list stored under TLOC_C. sendPost
 * reads that list back on its next run. An empty preference starts a new list holding just this
 * batch.
 */
final class VolleyErrorListener implements q.a_2 {


    final List pendingLogs;
    VolleyErrorListener(List pendingLogs) {
        this.pendingLogs = pendingLogs;
    }

    @Override
    public void onErrorResponse(v error) {
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley  arg0:: " + error.toString());
        k gson = new k();
        String sps = PrefsUtil.getString4("TLOC_C", "");
        String temp = "";
        if (!TextUtils.isEmpty(sps)) {
            LogUtils.logInfo("TLogManager", "TLogManager sendByVolley BaseResult onErrorResponse 0");
            List<String> ll = (List<String>) gson.a(sps, new StringListToken(this).b());
            ll.addAll(pendingLogs);
            temp = gson.a(ll);
        } else {
            LogUtils.logInfo("TLogManager", "TLogManager sendByVolley BaseResult onErrorResponse 1");
            temp = gson.a(pendingLogs);
        }
        PrefsUtil.saveString("TLOC_C", temp);

    }

}
