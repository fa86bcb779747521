/*
 * Collects a real name and an ID number, lets the user submit them once both fields have text, and
 * shows an already stored ID number masked and locked. onCreate fills the name from the launching
 * intent or, failing that, from SessionStore, then attaches text watchers. onResume sets up the
 * action bar and recomputes the submit state. It then locks the form when a token is cached and a
 * number is stored. submit sends both texts through NetOperate only while canCommit, set by
 * updateCommitState, is true.
 */
package com.calrero.xy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.request.param.VerifyNamelParam;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;

public class VerifyNameActivity extends BaseActivity implements View.OnClickListener {

    EditText idInput;
    private EditText nameInput;

    private TextView commitView;

    /**
     * Gate read by submit. Only updateCommitState changes it, so it stays false until that method
     * has seen both fields non-empty.
     */
    private boolean canCommit = false;

    String nameText = "";
    String policyUrl = "http://m.jobs.example/user/verifyNamePolicy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_name);

        // An empty or missing "name" extra falls through to the stored real name below; if both
        // are empty the field stays blank.
        nameText = getIntent().getStringExtra("name");

        idInput = (EditText) findViewById(R.id.et_id);
        nameInput = (EditText) findViewById(R.id.et_name);

        if (!TextUtils.isEmpty(nameText)) {
            nameInput.setText(nameText);
        } else {
            nameText = SessionStore.getRealName(VerifyNameActivity.this);
            if (!TextUtils.isEmpty(nameText)) {
                nameInput.setText(nameText);
            }
        }

        commitView = (TextView) findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);

        nameInput.addTextChangedListener(new VerifyNameChangeWatcher(this));
        idInput.addTextChangedListener(new VerifyNameInputWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBarHelper.setupActionBar(this, getActionBar(), "实名认证", "", null, true, false, R.layout.actionbar_default_layout);
        // Runs before the locking block so that, for a user whose number is stored, the disabled
        // background set there replaces the one chosen here.
        updateCommitState();

        if (SessionHelper.hasCachedToken()) {
            // Only a non-empty stored number locks the form; otherwise the fields stay editable.
            String sn = PrefsUtil.getString("verify_sn", "");
            if (!TextUtils.isEmpty(sn)) {
                try {
                    // Show the stored ID number masked, keeping only its first six and last three characters
                    String first6 = sn.substring(0, 6);
                    // For an 18-character number the shown text is 6 + 9 asterisks + 3 = 18
                    // characters. A number shorter than six characters makes substring throw; the
                    // catch below swallows it and the form stays editable.
                    String last3 = sn.substring(sn.length() - 3, sn.length());

                    idInput.setText(first6 + "*********" + last3);
                    idInput.setEnabled(false);
                    nameInput.setEnabled(false);
                    // A disabled view gets no clicks, so submit cannot be reached from here even
                    // if canCommit is true.
                    commitView.setEnabled(false);
                    commitView.setText("已认证");
                    commitView.setBackgroundResource(R.drawable.enable_shape);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both fields must be non-empty. Whitespace counts as text, so a single space in each field
     * enables submitting.
     */
    final void updateCommitState() {
        if (!TextUtils.isEmpty(nameInput.getText())
                && !TextUtils.isEmpty(idInput.getText())) {
            commitView.setBackgroundResource(R.drawable.round_green_button_selector);
            canCommit = true;
        } else {
            commitView.setBackgroundResource(R.drawable.enable_shape);
            canCommit = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    /**
     * Sends the field texts as typed, without trimming, and hands the result to VerifyNameCallback.
     */
    private void submit() {
        if (canCommit) {
            VerifyNamelParam param = new VerifyNamelParam();
            param.name = nameInput.getText().toString();
            param.sn = idInput.getText().toString();

            NetOperate operate =
                    new NetOperate(this).url(ApiEndpoints.verifyNameUrl)
                                    .callBack(new VerifyNameCallback(VerifyNameActivity.this), BaseResult.class);
            operate.param(param);
            operate.doRequest();
        }
    }
}
