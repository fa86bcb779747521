/*
 * Drives a change-password form in a DualEditView with two text fields. A checkbox toggles whether
 * the first field is enabled. Text changes enable the second control only while both fields hold
 * non-blank text. The commit button sends both passwords, DES-encrypted, with the stored phone
 * number. The reply goes to ChangePasswordCallback, which uses this fragment's view and navigation
 * helpers.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.DualEditView;
import com.calrero.xy.request.param.ChangePasswordParam;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.DesEncryptor;
import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ChangePasswordFragment extends BaseCompanyFragment implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    DualEditView view;

    private NetOperate<ChangePasswordParam, BaseResult> request;

    /**
     * Created with the fragment, so the same callback serves every submission.
     */
    private NetOperate.SimpleRequestCallBack<BaseResult> callback = new ChangePasswordCallback(this);

    public ChangePasswordFragment(DualEditView view) {
        this.view = view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBarHelper.setupActionBar(getActivity2(view), getActivity2(view).getActionBar(), "修改登录密码", "", null, true, false, R.layout.actionbar_default_layout);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The first field's enabled state follows the checkbox.
        view.setFirstEnabled(isChecked);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the commit button is handled, and other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_commit:
                submitChange();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled only when both trimmed fields are non-empty. For example, "abc" with "  " leaves
        // it disabled.
        if(isInputValid()) {
           view.setSecondEnabled(true);
        } else {
            view.setSecondEnabled(false);
        }
    }

    private boolean isInputValid() {
        // Trimming makes whitespace-only input count as empty.
        return !TextUtils.isEmpty(view.getFirstEditText().getText().toString().trim()) && !TextUtils.isEmpty(view.getSecondEditText().getText().toString().trim());
    }

    private void submitChange() {
        // The new password is checked as typed, before any request is built. If the check fails, a
        // toast is shown and nothing is sent.
        if(!AppUtil.isValidPassword(view.getSecondEditText().getText().toString())) {
            Toast.makeText(getActivity2(view), getActivity2(view).getResources().getString(R.string.verify_pwd), Toast.LENGTH_SHORT).show();
        } else {
            // A fresh request is built on each submission.
            request = new NetOperate<ChangePasswordParam, BaseResult>(getContext(view))
                    .url(ApiEndpoints.modifyPasswordUrl)
                    .callBack(callback, BaseResult.class);
            Activity a = getActivity2(view);
            // The locker is attached only when an activity is present.
            if(a != null) {
                request.locker(a);
            }
            if (request != null) {
                ChangePasswordParam param = new ChangePasswordParam();
                param.mobile = SessionStore.getPhone(getActivity2(view));
                try {
                    // Both passwords are trimmed and DES-encrypted. If encryption throws, the
                    // error is logged and the request is still sent with whichever fields were
                    // set.
                    param.password = DesEncryptor.getInstance().encrypt(view.getFirstEditText().getText().toString().trim());
                    param.newpassword = DesEncryptor.getInstance().encrypt(view.getSecondEditText().getText().toString().trim());
                } catch (Exception e) {
                    LogUtils.error("DesPlus.getInstance().encrypt exceeption = "+e.getMessage());
                }
                request.param(param);
                request.doRequest();
            }
        }
    }
}
