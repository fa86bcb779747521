/*
 * Reports the outcome of a verification code request to the user. The countdown that
 * requestVerifyCode started runs on regardless of this reply. An accepted result only adds a
 * confirmation toast, and a failure only a toast with the error text.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.VerifyCodeResult;
import com.calrero.xy.util.CustomToast;

class VerifyCodeCallback implements NetOperate.SimpleRequestCallBack<VerifyCodeResult> {
    final WithdrawPresenter presenter;

    VerifyCodeCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(VerifyCodeResult result) {
        handleVerifyCodeResult(result);
    }

    public void handleVerifyCodeResult(VerifyCodeResult result) {
        // The confirmation needs a live activity and a result accepted by checkResult; otherwise
        // the reply is ignored.
        if (presenter.getActivity2(presenter.view) != null && presenter.checkResult(presenter.view, result)) {
            CustomToast.getInstance(presenter.getActivity2(presenter.view)).showStringRes(R.string.verifycode_has_sent);
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        CustomToast.getInstance(presenter.getActivity2(presenter.view)).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
