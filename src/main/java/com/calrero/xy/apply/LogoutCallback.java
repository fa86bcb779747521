/*
 * Handles the logout reply for the settings presenter. Any reply that arrives, whatever its
 * status, closes the settings activity with RESULT_OK and posts an ExitEvent and a visible
 * VisibleFlag on the event bus. It then clears the stored session: device serial, verification id
 * and flag, and user id, and syncs cookies after the serial is reset. A failed request only shows
 * the error in a long toast and logs it, and no local state is cleared.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.widget.Toast;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.LPApplication;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.model.ExitEvent;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class LogoutCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final SettingsPresenter owner;

    LogoutCallback(SettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseResult result) {
        LogUtils.info("logout", "logout onResponse :: " + result.toString());
        owner.getActivity(owner.view).setResult(Activity.RESULT_OK);
        owner.getActivity(owner.view).finish();
        // Both events are posted after finish(). The VisibleFlag makes the apply-job presenter
        // empty its list.
        EventBus.getDefault().post(new ExitEvent(0, 0));
        EventBus.getDefault().post(new VisibleFlag(true));
        SessionStore.setDeviceSn(LPApplication.getInstance(), ""); // 重置session
        AppUtil.syncCookies(LPApplication.getInstance());
        PrefsUtil.putString("verify_sn", "");// 清除认证的IDSN
        SessionStore.setVerified(LPApplication.getInstance(), false);
        SessionHelper.setUserId("");
    }

    @Override
    public void onErrorResponse(HttpException error) {
        Toast.makeText(owner.getActivity(owner.view),
                "logout=" + error.toString(), Toast.LENGTH_LONG).show();
        LogUtils.info("logout", "logout onErrorResponse :: " + (error == null ? "error==null"
                : error.toString()));
    }

}
