/*
 * Handles the logout request result: on success it blanks the stored session key, syncs cookies,
 * blanks the saved verify_sn and resets the verified flag; on error it only prints the error.
 */
package com.calrero.xy.session;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.LPApplication;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;

final class LogoutCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    @Override
    public void onResponse(BaseResult result) {
        System.out.println("URL_LOGOUT ------- " + result.toString());
        SessionStore.setDeviceSn(LPApplication.getInstance(),"");
        AppUtil.syncCookies(LPApplication.getInstance());
        PrefsUtil.saveString("verify_sn","");
        SessionStore.setVerified(LPApplication.getInstance(),false);
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // When the request fails, the session key, verify_sn and verified flag all stay as they
        // were.
        System.out.println("URL_LOGOUT ------- " + error.toString());
    }
}
