/*
 * Drives the withdraw page. On start it fetches the preview; the next button opens the
 * confirmation dialog and requests a verification code; the sure button submits the withdrawal
 * with the code typed into the dialog. Each code request starts a one-second countdown that runs
 * through countdownTask on handler and CountdownUiUpdate on the UI thread. The dialog's cancel, a
 * submission reply or onDestroy removes that countdown. The modify button opens BindAlipayActivity
 * for a result, and a return with result code 222 reloads the preview.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.BindAlipayActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.DialogView;
import com.calrero.xy.request.param.VerifyCodeParam;
import com.calrero.xy.request.param.WithdrawalsParam;
import com.calrero.xy.request.result.VerifyCodeResult;
import com.calrero.xy.request.result.WithdrawPreviewResult;
import com.calrero.xy.util.ActionBarHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class WithdrawPresenter extends BaseCompanyFragment implements
        TextWatcher,
        View.OnClickListener {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the presenter; every countdown tick is scheduled here.
     */
    public Handler handler = new Handler();
    double amount;
    /**
     * Seconds left before a new code can be requested. Reset to 60 on each new code request.
     */
    int countdown = 60;
    DialogView view;
    private NetOperate<BaseBean, WithdrawPreviewResult> previewRequest;
    private NetOperate<WithdrawalsParam, BaseResult> withdrawRequest;
    private NetOperate<VerifyCodeParam, VerifyCodeResult> verifyCodeRequest;
    /**
     * realAmount and withdrawInfo come from the preview reply; the first feeds the confirmation
     * dialog, the second the submitted dialog.
     */
    double realAmount;
    String withdrawInfo = "";
    String withdrawAccount;
    /**
     * One instance is shared by every scheduling and removal call, so removeCallbacks with this
     * same object cancels a pending tick.
     */
    Runnable countdownTask = new CountdownTask(this);

    public WithdrawPresenter(DialogView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        requestPreview();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBarHelper.setupActionBar(getActivity2(view), getActivity2(view).getActionBar(), "提现",
                "", null, true, false, R.layout.actionbar_default_layout);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_verifycode:
                requestVerifyCode();
                break;
            case R.id.tv_next:
                // The dialog's cancel listener stops the countdown that the following
                // requestVerifyCode starts.
                this.view.showDialog(String.valueOf(realAmount), new CancelCountdownListener(this));
                requestVerifyCode();
                break;
            case R.id.tv_sure:
                requestWithdraw();
                break;
            case R.id.tv_modify:
                Intent intent = new Intent(getActivity2(this.view), BindAlipayActivity.class);
                intent.putExtra("account", withdrawAccount);
                intent.putExtra("withdrawl_to_bind",5432);
                // Request code 5432 is matched in onActivityResult to reload the preview.
                startPageForResult(getActivity2(this.view), intent,5432);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void requestPreview() {
        previewRequest = new NetOperate(getActivity2(this.view))
                .url(ApiEndpoints.getWithdrawInfoUrl).callBack(new WithdrawPreviewCallback(this), WithdrawPreviewResult.class);
        if (this != null) {
            previewRequest.locker(this);
        }
        if (previewRequest != null) {
            previewRequest.doRequest();
        }
    }

    private void requestWithdraw() {
        withdrawRequest = new NetOperate(getActivity2(this.view))
                .url(ApiEndpoints.withdrawUrl).callBack(new WithdrawCallback(this), BaseResult.class);
        if (this != null) {
            withdrawRequest.locker(getActivity2(this.view));
        }
        if (withdrawRequest != null) {
            WithdrawalsParam param = new WithdrawalsParam();
            // The verification code typed into the dialog is read at the moment the button is
            // clicked.
            param.verifyCode = this.view.getMessage();
            withdrawRequest.param(param);
            withdrawRequest.doRequest();
        }
    }

    private void requestVerifyCode() {
        // The label shows 60 at once, and the first tick, one second later, lowers the count to
        // 59.
        this.view.showProgress();
        this.view.setTextAt(R.id.tv_verifycode, "60秒");
        countdown = 60;
        handler.postDelayed(countdownTask, 1000);
        verifyCodeRequest = new NetOperate(getActivity2(this.view))
                .url(ApiEndpoints.requestMyVerifyCodeUrl).callBack(new VerifyCodeCallback(this), VerifyCodeResult.class);
        if (this != null) {
            verifyCodeRequest.locker(this);
        }
        if (verifyCodeRequest != null) {
            VerifyCodeParam param = new VerifyCodeParam();
            param.kind = "2";
            verifyCodeRequest.param(param);
            verifyCodeRequest.doRequest();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty input makes the dialog non-cancelable, and any typed character makes it cancelable
        // again.
        if (editable.toString().length() == 0) {
            view.setCancelable(false);
        } else {
            view.setCancelable(true);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 5432:
                // Only result code 222 from BindAlipayActivity reloads the preview; other results
                // leave the shown account unchanged.
                if(resultCode==222){
                    requestPreview();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick ends the chain, since ticks only continue by being posted
        // again.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

}
