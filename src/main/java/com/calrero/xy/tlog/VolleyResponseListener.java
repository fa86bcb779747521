package com.calrero.xy.tlog;

import com.android.volley.n;
import com.android.volley.q;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

final class VolleyResponseListener implements q.b {

    @Override
    public void onResponse(Object result, n response) {
        handleJsonResponse((String) result, response);
    }

    public void handleJsonResponse(String json, n<String> response) {
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley json :: " + json);
        // A successful post clears every saved line under TLOC_C, since sendPost merged them into
        // the outgoing batches.
        PrefsUtil.saveString("TLOC_C","");
    }
}
