package com.calrero.xy.tlog;

import com.android.volley.Response;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

final class VolleyResponseListener implements Response.Listener {

    @Override
    public void onResponse(Object result) {
        handleJsonResponse((String) result);
    }

    public void handleJsonResponse(String json) {
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley json :: " + json);
        // A successful post clears every saved line under TLOC_C, since sendPost merged them into
        // the outgoing batches.
        PrefsUtil.saveString("TLOC_C","");
    }
}
