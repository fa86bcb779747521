/*
 * Handles a successful upload by casting the response to a String and logging it; nothing is
 * removed or resent.
 */
package com.calrero.xy.tlog;

import com.android.volley.Response;
import com.calrero.xy.util.LogUtils;

final class VolleyResponseListener implements Response.Listener {

    @Override
    public void onResponse(Object result) {
        handleJsonResponse((String) result);
    }

    public void handleJsonResponse(String json) {
        LogUtils.logInfo("TLogManager", "TLogManager sendByVolley json :: " + json);
    }
}
