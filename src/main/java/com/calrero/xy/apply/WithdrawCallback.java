/*
 * Handles the reply to the withdrawal submission. Success stops the verification countdown and
 * shows a non-cancelable dialog with the presenter's withdrawInfo. That dialog's confirm button,
 * WithdrawConfirmListener, tells the wallet screen to reload and closes this page. Failure stops
 * the countdown and shows a toast.
 */
package com.calrero.xy.apply;

import android.app.Activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.CustomToast;

class WithdrawCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
    final WithdrawPresenter presenter;

    WithdrawCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseResult result) {
        Activity activity = presenter.getActivity2(presenter.view);
        if (activity != null) {
            // A result rejected by checkResult leaves the progress state and the countdown
            // running.
            if (!presenter.checkResult(presenter.view, result)) {
                return;
            }
            presenter.view.hideProgress();
            // Removing countdownTask here keeps pending ticks from updating the code button behind
            // the dialog.
            presenter.handler.removeCallbacks(presenter.countdownTask);
            new CommonDialog.CommonDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle("提现申请已经提交")
                    .setMessage(presenter.withdrawInfo)
                    .setPositiveButton(presenter.getActivity2(presenter.view).getString(R.string.bt_confirm), new WithdrawConfirmListener(this))
                    .show();
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        presenter.view.hideProgress();
        presenter.handler.removeCallbacks(presenter.countdownTask);
        CustomToast.getInstance(presenter.getActivity2(presenter.view)).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    }
}
