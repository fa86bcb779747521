/*
 * Runs the wage-claim screen for one job. onStart reads the ids and job details from the launching
 * intent, then asks the single-info endpoint for the job's salary. SalaryInfoCallback writes back
 * the ids and maxWage and fills the view. On confirm, the entered amount is compared with maxWage.
 * An amount within the limit is sent to the salary endpoint scaled by 100, and a larger one shows
 * a dialog. userId, jobId and maxWage are package-visible so the callbacks can update them.
 */
package com.calrero.xy.apply;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.mvp.view.TextInputView;
import com.calrero.xy.request.param.CollarWagesParam;
import com.calrero.xy.request.param.SingleInfoCollarWagesParam;
import com.calrero.xy.request.result.ApplyJobResult;
import com.calrero.xy.request.result.CollarWagesResult;
import com.calrero.xy.request.result.SingleInfoCollarWagesResult;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class CollarWagesFragment extends BaseCompanyFragment implements View.OnClickListener {


    static final String TAG = CollarWagesFragment.class.getName();

    TextInputView view;


    boolean isSubpage;

    /**
     * Both ids stay -1 until they are set from the intent or from the salary-info reply.
     */
    long userId = -1;
    long jobId = -1;
    /**
     * The limit from the salary reply (salary / 100). It stays 0 until the reply arrives, so any
     * positive claim fails the check before then.
     */
    long maxWage;

    /**
     * The amount captured on confirm, sent multiplied by 100.
     */
    private long claimAmount;

    private TextWatcher textWatcher = new CollarWagesTextWatcher(this);

    public CollarWagesFragment(TextInputView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, adding the text watcher again and requesting the salary info again.
        loadIntentData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadIntentData() {
        Intent intent = getIntent2(view);
        if (intent != null) {
            isSubpage = intent.getBooleanExtra("subpage", false);
            // Ids are read as int extras, with -1 when missing. An applyDto extra overrides them
            // and fills the view directly.
            userId = intent.getIntExtra("userId", -1);
            jobId = intent.getIntExtra("jobId", -1);
            ApplyJobResult.ApplyDto data = (ApplyJobResult.ApplyDto) intent.getSerializableExtra("applyDto");
            if (data != null) {
                userId = data.userId;
                jobId = data.jobId;
                view.setText(data.jobName);
                view.setHelperText(data.ecompName);
                view.setError(DateUtils.formatDate(data.signOutTime, DateUtils.dateTimeSpacedFormat));
            }
        }
        view.addTextWatcher(textWatcher);
        loadSalaryInfo();
    }

    private void loadSalaryInfo() {
        // Locks on the activity, or on the fragment when no activity is found. The reply goes to
        // SalaryInfoCallback.
        new NetOperate<SingleInfoCollarWagesParam, SingleInfoCollarWagesResult>(getContext(view))
                .url(ApiEndpoints.applySingleUrl)
                .param(new SingleInfoCollarWagesParam(userId, jobId))
                .locker(getActivity2(view) == null ? CollarWagesFragment.this : getActivity2(view))
                .doRequest(new SalaryInfoCallback(this), SingleInfoCollarWagesResult.class);

    }

    private void submitCollar() {
        // Sends claimAmount * 100, so an amount of 150 becomes 15000.
        new NetOperate<CollarWagesParam, CollarWagesResult>(getContext(view))
                .url(ApiEndpoints.applySalaryUrl)
                .param(new CollarWagesParam(userId, jobId, claimAmount * 100))
                .locker(getActivity2(view) == null ? CollarWagesFragment.this : getActivity2(view))
                .doRequest(new ApplySalaryCallback(this), CollarWagesResult.class);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ib_apply_confirm:
                // The amount is read from view.getMaxLength() before the double-click check, so a
                // dropped repeat tap still updates it.
                claimAmount = view.getMaxLength();
                if(AppUtil.isFastDoubleClick()) {
                    break;
                }
                // An amount over the limit shows a dialog, closed by DismissClickListener, instead
                // of sending the claim.
                if (isWithinLimit()) {
                    submitCollar();
                } else {
                    new CommonDialog.CommonDialogBuilder(getActivity2(view))
                            .setCanceledOnTouchOutside(false)
                            .setMessage("申领的工资数额不能超过本次工作的薪资")
                            .setTitleIcon(R.drawable.ic_apply_success)
                            .setPositiveButton("确定", new DismissClickListener(this))
                            .show2();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Puts money into the string resource at '#', then colours and re-aligns the first
     * typed.length() + 1 characters. Example: money 150 gives typed "150", so both spans cover
     * indices 0 up to 4, end exclusive. Returns empty text when there is no context or no message.
     */
    SpannedString buildSalaryMessage(long money) {
        String typed = String.valueOf(money);
        Context context = getContext(view);
        if (context == null) {
            return new SpannedString("");
        }
        String msg = context.getResources().getString(R.string.apply_salay_message);
        if (TextUtils.isEmpty(msg)) {
            return new SpannedString("");
        }

        int start = 0;
        // The span always starts at index 0, wherever '#' sits in the message.
        int end = start + typed.length() + 1;
        // Every '#' in the message is replaced.
        msg = msg.replace("#", typed);
        SpannableString ss = new SpannableString(msg);

        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_cccccc)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AlignOppositeSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannedString(ss);
    }

    final void closePage() {
        getActivity2(view).finish();
    }

    private boolean isWithinLimit() {
        // Equal amounts pass. With maxWage 150, a claim of 150 is accepted and 151 is rejected.
        return claimAmount <= maxWage;
    }
}
