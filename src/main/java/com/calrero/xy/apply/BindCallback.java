/*
 * Handles the reply to the account-binding request of AlipayBindPresenter. On success it shows a
 * confirmation toast and leaves the binding screen, either by returning a result or by opening the
 * withdrawals screen. On a network error it shows the error text in a toast.
 */
package com.calrero.xy.apply;

import android.content.Intent;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.R;
import com.calrero.xy.activity.WithdrawalsActivity;
import com.calrero.xy.util.CustomToast;

class BindCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final AlipayBindPresenter owner;

    BindCallback(AlipayBindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseResult result) {
        // Stops here if the activity is gone, since every later step needs it.
        if (owner.getActivity(owner.view) == null) {
            return;
        }

        if (!owner.isResultSuccess(owner.view, result)) {
            return;
        }
        CustomToast.getInstance(owner.getActivity(owner.view)).showStringRes(R.string.bind_successful);
        // When withdrawToBind equals 5432, result code 222 is set and the page is finished. Any
        // other value starts WithdrawalsActivity with request code 2345 and then finishes this
        // activity.
        if (5432 == owner.withdrawToBind) {
            owner.getActivity(owner.view).setResult(222);
            owner.finishPage(owner.getActivity(owner.view));
        } else {
            owner.startPageForResult(owner.getActivity(owner.view), new Intent(owner.getActivity(owner.view), WithdrawalsActivity.class), 2345);
            owner.getActivity(owner.view).finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        // A blank exception message is replaced by a fixed retry prompt.
        CustomToast.getInstance(owner.getActivity(owner.view)).showText(
                StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
