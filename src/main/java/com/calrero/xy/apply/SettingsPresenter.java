/*
 * Backs the settings screen. On create it subscribes to the event bus, shows the version-update
 * state and sets the logged-in look from whether a session token is stored. An EnabledFlag or
 * VisibleFlag event whose flag is true re-runs that token check. onClick routes taps to change
 * password (or login when there is no token), feedback, about, logout, and a version check guarded
 * against fast double taps. Logout sends the stored push client id and hands the reply to
 * LogoutCallback. The bus subscription ends in onDestroy.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.AboutUsActivity;
import com.calrero.xy.activity.ChangePasswordActivity;
import com.calrero.xy.activity.FeedBackActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.OptionView;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.model.VisibleFlag;
import com.calrero.xy.request.param.LogoutParam;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.tlog.TLogManager;
import com.calrero.xy.update.UpdateManager;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SettingsPresenter extends BaseCompanyFragment implements android.view.View.OnClickListener {

    OptionView view;

    public SettingsPresenter(OptionView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        updateVersionView();

        // A non-empty token counts as logged in; a null or empty one as logged out.
        if (!TextUtils.isEmpty(SessionStore.getToken(getActivity(view)))) {
            view.setLoggedIn(true);
        } else {
            view.setLoggedIn(false);
        }
    }

    /**
     * The Object parameter is narrowed by instanceof. Only EnabledFlag and VisibleFlag are acted
     * on, and only when their flag is true; both then repeat the token check from onCreate.
     */
    public void onEventMainThread(Object object) {

        if (object instanceof EnabledFlag) {
            EnabledFlag flag = (EnabledFlag) object;
            if (flag != null && flag.enabled) {
                if(!TextUtils.isEmpty(SessionStore.getToken(getActivity(view)))){
                    view.setLoggedIn(true);
                }else{
                    view.setLoggedIn(false);
                }
            }
        } else if (object instanceof VisibleFlag) {
            VisibleFlag flag = (VisibleFlag) object;
            if(flag != null && flag.visible){
                if(!TextUtils.isEmpty(SessionStore.getToken(getActivity(view)))){
                    view.setLoggedIn(true);
                }else{
                    view.setLoggedIn(false);
                }
            }
        }

    }

    private void updateVersionView() {
        // A stored version_update of 0, which is also the default when unset, enables the
        // check-update row, shows the tip icon and prefixes the current version name with "V". Any
        // other value disables the row, hides the icon and shows fixed text.
        if (PrefsUtil.getInt("version_update", 0) == 0) {
            view.setViewEnabled(R.id.ll_check_update, true);
            view.setViewClickable(R.id.ll_check_update, true);
            view.setViewVisibility(R.id.iv_tips, View.VISIBLE);
            view.setViewText(R.id.tv_check_update, "V" + RequestSigner.getVersionName(getActivity(view))); // 当前版本号
        } else {
            view.setViewEnabled(R.id.ll_check_update, false);
            view.setViewClickable(R.id.ll_check_update, false);
            view.setViewVisibility(R.id.iv_tips, View.GONE);
            view.setViewText(R.id.tv_check_update, "已是最新版本");
        }
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBarHelper.setupActionBar(getActivity(view), getActivity(view).getActionBar(), "更多设置", "", null, true, false, R.layout.actionbar_default_layout);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Changing the password needs a stored token. Without one, LoginActivity is opened with
        // "subpage" set to true.
        if (view.getId() == R.id.tv_change_password) { // 修改密码
            if (!TextUtils.isEmpty(SessionStore.getToken(getActivity(this.view)))) {
                Intent it = new Intent(getActivity(this.view), ChangePasswordActivity.class);
                startActivity(getActivity(this.view), it);
            } else{
                Intent it1 = new Intent();
                it1.setClass(getActivity(this.view), LoginActivity.class);
                it1.putExtra("subpage", true);
                startActivity(getActivity(this.view), it1);
            }
        } else if (view.getId() == R.id.tv_feed_back) {
            Intent it = new Intent(getActivity(this.view), FeedBackActivity.class);
            startActivity(getActivity(this.view), it);
        } else if (view.getId() == R.id.tv_about_us) {
            Intent it = new Intent(getActivity(this.view), AboutUsActivity.class);
            startActivity(getActivity(this.view), it);
        } else if (view.getId() == R.id.btn_logout) {
            // A trace event is logged before the logout request. No local session state changes
            // until LogoutCallback receives the reply.
            TLogManager.logTraceRequest(getActivity(this.view), "c", "C000001058");
            logout();
        } else if (view.getId() == R.id.ll_check_update) {
            // Fast repeat taps are dropped. The trace exit call is made before the early return so
            // that enter and exit stay paired.
            if (AppUtil.isFastDoubleClick()) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            } else {

                UpdateManager.checkVersion(getActivity(this.view), true);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void logout() {
        LogoutParam param = new LogoutParam();
        // The stored push client id, or an empty string when none is stored, goes into the logout
        // parameters.
        param.pushToken = PrefsUtil.getString("getui_cid", "");
        // A fresh operation is built for each logout, and no locker is attached to it. The
        // callback holds this presenter so that it can finish its activity.
        NetOperate op = new NetOperate(getActivity(view)).url(ApiEndpoints.logoutUrl)
                .callBack(new LogoutCallback(this), BaseResult.class);
        op.param(param);
        op.doRequest();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that this presenter stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }
}
