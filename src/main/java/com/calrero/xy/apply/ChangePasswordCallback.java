/*
 * Handles the reply to the change-password request sent by ChangePasswordFragment. A successful
 * result shows a confirmation toast, ends the session, opens the login screen as a subpage and
 * closes the current screen. An error shows the exception message, or fixed retry text when that
 * message is blank.
 */
package com.calrero.xy.apply;

import android.content.Intent;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.CustomToast;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.httpclient.error.HttpException;

/* package */class ChangePasswordCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final ChangePasswordFragment owner;

    ChangePasswordCallback(ChangePasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseResult baseResult) {
        // Nothing happens when the host activity is already gone.
        if(owner.getActivity2(owner.view) != null) {
            if(owner.checkResult(owner.view, baseResult)) {
                CustomToast.getInstance(owner.getActivity2(owner.view)).showStringRes(R.string.modify_password_des);
                //退出登录
                SessionStore.logout(owner.getActivity2(owner.view));
                Intent intent = new Intent(owner.getActivity2(owner.view), LoginActivity.class);
                intent.putExtra("subpage", true);
                owner.startPage(owner.getActivity2(owner.view), intent);
                owner.getActivity2(owner.view).finish();
            }
        }
    }

    @Override
    public void onErrorResponse(HttpException exception) {
        // A null or blank message falls back to the fixed retry text.
        CustomToast.getInstance(owner.getActivity2(owner.view)).showText(StringUtils.isBlank(exception.getMessage()) ? "请求超时,请重试" : exception.getMessage());
    }
}
