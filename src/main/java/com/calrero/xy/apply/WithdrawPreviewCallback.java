/*
 * Loads the withdrawal preview into the withdraw page. The values it copies into the presenter
 * feed later steps. realAmount is shown in the confirmation dialog that tv_next opens,
 * withdrawInfo becomes the message of the submitted dialog, and withdrawAccount is passed to
 * BindAlipayActivity by tv_modify.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.WithdrawPreviewResult;
import com.calrero.xy.util.CustomToast;

class WithdrawPreviewCallback implements NetOperate.SimpleRequestCallBack<WithdrawPreviewResult> {
    final WithdrawPresenter presenter;

    WithdrawPreviewCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(WithdrawPreviewResult result) {
        handlePreviewResult(result);
    }

    public void handlePreviewResult(WithdrawPreviewResult result) {
        // Nothing is written unless the activity is live, checkResult accepts the result, and the
        // result and its data are non-null; otherwise the earlier values stay in place.
        if (presenter.getActivity2(presenter.view) != null && presenter.checkResult(presenter.view, result) && result != null && result.data != null) {
            presenter.amount = result.data.amount;
            presenter.withdrawInfo = result.data.withdrawInfo;
            presenter.realAmount = result.data.realAmount;
            presenter.view.setTextAt(R.id.tv_alipay_account, result.data.withdrawAccount);
            presenter.withdrawAccount = result.data.withdrawAccount;
            // Numbers are concatenated to an empty string so that setTextAt receives their default
            // string form.
            presenter.view.setTextAt(R.id.tv_money_count, "" + result.data.amount);
            presenter.view.setTextAt(R.id.tv_income_des, result.data.withdrawInfo);
            presenter.view.setTextAt(R.id.tv_counter_fee, "" + result.data.charge);
            presenter.view.setTextAt(R.id.info, result.data.info);
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        CustomToast.getInstance(presenter.getActivity2(presenter.view)).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
