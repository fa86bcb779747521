/*
 * Runs the withdrawal screen and its verification-code dialog for WithdrawPresenter, which listens
 * to the modify and next buttons and to every control in the dialog. The presenter calls back
 * through DialogView. setTextAt fills amount, account, fee and info texts, and showDialog builds
 * the code dialog. showProgress and hideProgress lock and unlock the send-code button,
 * setCancelable toggles the confirm button, and getMessage returns the typed code. onResume,
 * activity results and onDestroy are forwarded to the presenter.
 */
package com.calrero.xy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.apply.WithdrawPresenter;
import com.calrero.xy.mvp.view.DialogView;
import com.calrero.xy.session.SessionStore;

public class WithdrawalsActivity extends BaseActivity implements DialogView {

    private TextView moneyCountView;
    private TextView nextView;

    private TextView alipayAccountView;
    private TextView modifyView;
    private TextView counterFeeView;

    private TextView infoView;

    /**
     * verifyCodeView, verifyCodeInput and sureView exist only after showDialog has inflated the
     * dialog. Each call replaces them with the new dialog's views.
     */
    private TextView verifyCodeView;

    private EditText verifyCodeInput;
    private TextView sureView;

    private AlertDialog dialog;
    private TextView incomeDesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and presenter are ready before super.onCreate runs; a presenter that is already
        // present is kept.
        setContentView(R.layout.activity_withdrawls_layout);

        if (mPresenter == null) {
            mPresenter = new WithdrawPresenter(this);
        }
        initViews();
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        alipayAccountView = (TextView) findViewById(R.id.tv_alipay_account);

        modifyView = (TextView) findViewById(R.id.tv_modify);
        modifyView.setOnClickListener((WithdrawPresenter) mPresenter);

        moneyCountView = (TextView) findViewById(R.id.tv_money_count);
        incomeDesView = (TextView) findViewById(R.id.tv_income_des);

        nextView = (TextView) findViewById(R.id.tv_next);
        nextView.setOnClickListener((WithdrawPresenter) mPresenter);

        counterFeeView = (TextView) findViewById(R.id.tv_counter_fee);

        infoView = (TextView) findViewById(R.id.info);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void setTextAt(int id, String text) {
        TextView textView = null;

        // The dialog's code button is matched by its resource id because verifyCodeView is null
        // until showDialog runs, and that branch needs the dialog to exist. An id not listed
        // leaves textView null, so callers must pass one of these views. Null or empty text hides
        // the view.
        if (id == moneyCountView.getId()) {
            textView = moneyCountView;
        } else if (id == alipayAccountView.getId()) {
            textView = alipayAccountView;
        } else if (id == R.id.tv_verifycode) {
            textView  = verifyCodeView;
            verifyCodeView.setTextColor(Color.WHITE);
        } else if (id == incomeDesView.getId()) {
            textView = incomeDesView;
        } else if (id == counterFeeView.getId()) {
            textView = counterFeeView;
        } else if (id == infoView.getId()) {
            textView = infoView;
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        verifyCodeView.setBackgroundResource(R.drawable.register_get_yzm);
        verifyCodeView.setClickable(true);
        verifyCodeView.setEnabled(true);
        // Re-enables sending a code and clears its label, undoing showProgress.
        verifyCodeView.setText("");
    }

    @Override
    public void showProgress() {
        // Greys out and locks the send-code button until hideProgress is called.
        verifyCodeView.setBackgroundResource(R.drawable.enable_shape);
        verifyCodeView.setClickable(false);
        verifyCodeView.setEnabled(false);
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getMessage() {
        // Reads the code from the current dialog's input, trimmed; it needs showDialog to have run
        // first.
        return verifyCodeInput.getText().toString().trim();
    }

    @Override
    public void setCancelable(boolean flag) {
        // Toggles the dialog's confirm button rather than cancelability. The null check makes a
        // call before any dialog has been shown do nothing.
        if (sureView != null) {
            if (flag) {
                sureView.setBackgroundResource(R.drawable.round_green_button_selector);
                sureView.setClickable(true);
                sureView.setEnabled(true);
            } else {
                sureView.setBackgroundResource(R.drawable.enable_shape);
                sureView.setClickable(false);
                sureView.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            ((WithdrawPresenter)mPresenter).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showDialog(String money, DialogInterface.OnCancelListener listener) {
        // Each call inflates a fresh dialog layout and wires all its controls to the presenter,
        // which also watches the code input's text.
        View verfyDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_withdrawls_layout, null);
        TextView countText = (TextView) verfyDialogView.findViewById(R.id.tv_withdrawl_count);
        TextView verifyCodeDes = (TextView) verfyDialogView.findViewById(R.id.tv_verifycode_des);
        verifyCodeDes.setOnClickListener((WithdrawPresenter) mPresenter);
        verifyCodeInput = (EditText) verfyDialogView.findViewById(R.id.et_input_verifycode);
        verifyCodeInput.addTextChangedListener((WithdrawPresenter) mPresenter);
        sureView = (TextView) verfyDialogView.findViewById(R.id.tv_sure);
        sureView.setOnClickListener((WithdrawPresenter) mPresenter);
        verifyCodeView = (TextView) verfyDialogView.findViewById(R.id.tv_verifycode);
        verifyCodeView.setOnClickListener((WithdrawPresenter) mPresenter);
        // money is shown as passed; no formatting happens here.
        countText.setText("实际提现:" + money);
        verifyCodeDes.setText("向您的手机" + SessionStore.getPhone(this) + "发送校验码");

        // The listener runs only when the dialog is cancelled, such as by the back key;
        // dismissDialog closes it through dismiss, which does not call the cancel listener.
        dialog = new AlertDialog.Builder(this).setView(verfyDialogView).setOnCancelListener(listener).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

}
