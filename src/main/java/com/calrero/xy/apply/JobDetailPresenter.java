/*
 * Drives the job detail screen. On pause it takes the selected job and the apply button from the
 * view. It fetches the detail when the action bar is set up, and bindJobDetail fills the view's
 * texts, visibility flags and apply button from the reply. Clicks go to the company page,
 * navigation, a web page, call dialogs or an apply request. Login-gated actions open a
 * CommonDialog whose positive button goes to DialogClickListener with an action code, and click
 * handlers that read the detail do nothing while jobDetail or its data is null.
 */
package com.calrero.xy.apply;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.activity.CommonWebViewActivity;
import com.calrero.xy.activity.CompanyActivity;
import com.calrero.xy.activity.NavigationActivity;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.mvp.view.SearchResultView;
import com.calrero.xy.request.param.ApplyJobDetailParam;
import com.calrero.xy.request.param.JobDetailParam;
import com.calrero.xy.request.result.ApplyJobDetailResult;
import com.calrero.xy.request.result.JobDetailResult;
import com.calrero.xy.request.result.SearchJobResult;
import com.calrero.xy.session.SessionStore;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.ColorDrawableFactory;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class JobDetailPresenter extends BaseCompanyFragment implements View.OnClickListener {
    private static final String TAG = null;


    /**
     * 此参数用于在跳转过来的页面中重新请求刷新数据
     */
    private SearchJobResult.SearchJobResultData subPageJob;

    /**
     * Every Activity, text field and button lookup in this class goes through this view.
     */
    SearchResultView view;
    /**
     * Checked together with getData() before any click handler reads from it; initActionBar asks
     * for a detail only while this is null.
     */
    protected JobDetailResult jobDetail;

    /**
     * Set only in onPause and then restyled by bindJobDetail, so onPause must have run before a
     * detail is bound.
     */
    private Button applyButton;

    public JobDetailPresenter(SearchResultView view) {
        this.view = view;
    }

    /**
     * Stores the job and the apply button in fields; requestJobDetail reads subPageJob and
     * bindJobDetail reads applyButton from here rather than from the view.
     */
    @Override
    public void onPause() {
        subPageJob = view.getJobData();
        applyButton = view.getButtonAt(R.id.apply_btn);
        super.onPause();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBarHelper.setupActionBar(getActivity(view), getActivity(view).getActionBar(), "职位详情", "", null, true, false, R.layout.actionbar_default_layout);
        TextView tvShare = ((TextView) getActivity(view).getActionBar().getCustomView().findViewById(R.id.tv_menu_right));
        tvShare.setOnClickListener(this);

        // Skips the request when a detail is already held, so setting up the action bar again does
        // not fetch it again.
        if (jobDetail == null) {
            requestJobDetail();
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch ends at the trace engine's exit call; the address branch that returns early
        // makes its own exit call so enter and exit stay paired.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.company_rl:
                if (jobDetail != null && jobDetail.getData() != null) {
                    Intent intent = new Intent(getActivity(this.view), CompanyActivity.class);
                    intent.putExtra("ecompId", jobDetail.getData().ecompId);
                    startPage(getActivity(this.view), intent);
                }
                break;
            case R.id.apply_btn:
                applyForJob();
                break;
            case R.id.notice_btn:
                AppUtil.showCallDialog(getActivity(this.view), getActivity(this.view).getResources().getString(R.string.make_sure_to_call), "4000000000");
                break;
            case R.id.call_btn:
                // Calling needs a cached token and an applied job. Without a token a login dialog
                // with action 2 appears. Without an application an info dialog with action 5 and
                // no positive text appears. Only then is the job's phone number offered.
                if (!SessionHelper.hasCachedToken()) {
                    showDialog("", "你需要先登录哦", 2, "取消", "确定");
                    break;
                } else if (jobDetail != null && jobDetail.getData() != null) {
                    if (!jobDetail.getData().applied) {
                        showDialog("", "报名后才可以拨打电话哦", 5, "我知道了", null);
                        break;
                    } else {
                        AppUtil.showCallDialog(getActivity(this.view), "确认拨打电话\n", jobDetail.getData().telNum);
                        break;
                    }
                } else {
                    break;
                }
            case R.id.address_rl:
                if (jobDetail != null && jobDetail.getData() != null) {
                    Intent intent = new Intent(getActivity(this.view), NavigationActivity.class);
                    intent.putExtra("addressCoordinate", jobDetail.getData().addressCoordinate);
                    intent.putExtra("address", jobDetail.getData().address);
                    startPage(getActivity(this.view), intent);
                    break;
                } else {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
            case R.id.insurance_btn:
                Intent intent_web = new Intent(getActivity(this.view), CommonWebViewActivity.class);
                intent_web.putExtra("url","https://m.jobs.example/user/insurance");
                startPage(getActivity(this.view),intent_web);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The dialog cannot be cancelled by touching outside it. The action code goes to
     * DialogClickListener so the positive button knows what to do, and action 3 also gets a
     * success icon. A null positiveText, as in the action 5 call, is passed to the builder
     * unchanged.
     */
    final void showDialog(String title, String message, int action, String negativeText, String positiveText) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getActivity(this.view)).setCanceledOnTouchOutside(false).setTitle
                (title).setMessage(message).setPositiveButton(positiveText, new DialogClickListener(this,action)).setNegativeButton
                (negativeText, new DismissClickListener2(this));
        if (3 == action) {
            builder.setTitleIcon(R.drawable.ic_apply_success);
        }
        builder.show2();
    }

    /**
     * Sends the request only when the network is available; with no network it does nothing and
     * shows nothing. The stored location string goes along as gis.
     */
    public void requestJobDetail() {
        LogUtils.logError("login", "logetJobDetailgin isFromSubPages getJobDetail sjrd :: " + (subPageJob == null ? "null==sjrd" : subPageJob
                .toString()));
        if (NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
            JobDetailParam jobDetailParam = new JobDetailParam();
            jobDetailParam.gis = PrefsUtil.getString4("location", "");
            if (subPageJob == null) {
                jobDetailParam.ecompId = 0;
                jobDetailParam.jobId = 0;
            } else {
                jobDetailParam.ecompId = subPageJob.ecompId;
                jobDetailParam.jobId = subPageJob.jobId;
            }

            // A missing job snapshot gives zero ids. Either id being zero closes the Activity
            // instead of requesting, so jobId 0 with ecompId 12 still finishes it.
            if (jobDetailParam.ecompId == 0 || jobDetailParam.jobId == 0) {

                getActivity(view).finish();
                return;
            }

            // The reply is parsed as JobDetailResult and handed to JobDetailCallback.
            NetOperate jobDetailRequest = new NetOperate(getActivity(view)).url(ApiEndpoints.jobDetailUrl).callBack(new
                    JobDetailCallback(this), JobDetailResult.class);
            jobDetailRequest.param(jobDetailParam);
            jobDetailRequest.doRequest();
        }
    }

    /**
     * Uses the same login gate as call_btn (action 2). With a token and a loaded detail it posts
     * the user id, job id and company id as Longs to the apply endpoint, with ApplyJobCallback
     * handling the reply.
     */
    private void applyForJob() {
        if (!SessionHelper.hasCachedToken()) {
            showDialog("", "您需要先登录哦", 2, "取消", "登录");
        } else if (jobDetail != null && jobDetail.getData() != null) {
            ApplyJobDetailParam param = new ApplyJobDetailParam(Long.valueOf(SessionStore.getUserId1(getActivity(view))),Long.valueOf(jobDetail.getData()
                    .jobId), Long
                    .valueOf(jobDetail.getData().ecompId));


            NetOperate jobDetailRequest = new NetOperate(getActivity(view)).url(ApiEndpoints.applyJobUrl).callBack
                    (new ApplyJobCallback(this), ApplyJobDetailResult.class);
            jobDetailRequest.param(param);
            jobDetailRequest.doRequest();
        }
    }

    /**
     * Does nothing for a null reply or null data. Rows are shown or hidden with setEnabledAt, and
     * num_for_hide counts how many of the four requirement rows (gender, age, height and weight)
     * were hidden.
     */
    protected void bindJobDetail(JobDetailResult jobDetailResult) {
        if (jobDetailResult != null && jobDetailResult.getData() != null) {
            if (jobDetailResult.getData().needInterview) {
                view.setEnabledAt(R.id.job_interview_tv, true);
            } else {
                view.setEnabledAt(R.id.job_interview_tv, false);
            }
            // The logo path from the reply is appended to a fixed image base address.
            String url = "http://image.static.example/huge/" + jobDetailResult.getData().ecompLogo;
            ImageLoader.loadBitmap(getActivity(view), url, view.getAvatarView(), R.drawable.default_company_icon);
            view.setTextAt(R.id.job_title_tv, jobDetailResult.getData().jobName);
            // The salary is divided by 100 before display and followed by salaryUnit.
            view.setTextAt(R.id.job_saraly_tv, (jobDetailResult.getData().salary / 100) + "元" + jobDetailResult.getData().salaryUnit);
            if (TextUtils.isEmpty(jobDetailResult.getData().distance)) {
                view.setEnabledAt(R.id.job_distance_tv, false);
            } else {
                view.setEnabledAt(R.id.job_distance_tv, true);
                view.setTextAt(R.id.job_distance_tv, " " + jobDetailResult.getData().distance);
            }

            view.getTextAt(R.id.tv_item_title).setBackgroundDrawable(ColorDrawableFactory.createColorDrawable(getActivity(view), jobDetailResult.getData()
                    .jobCategory));
            view.setTextAt(R.id.tv_item_title, jobDetailResult.getData().jobCategoryName);

            view.setTextAt(R.id.company_title_tv, jobDetailResult.getData().ecmopName);


            view.setTextAt(R.id.num_job_tv, "正在发布职位" + jobDetailResult.getData().ecompJobCnt + "个");
            // This short-format date is overwritten by the full-format block at the end of the
            // method. It stays on screen only if that later formatting throws.
            view.setTextAt(R.id.date_tv, "日期：" + DateUtils.formatDate(jobDetailResult.getData().startDate, DateUtils.shortDateFormat) + " -- " +
                    DateUtils.formatDate(jobDetailResult.getData().endDate, DateUtils.shortDateFormat));
            view.setTextAt(R.id.time_tv, "时间：" + jobDetailResult.getData().startTime + " -- " + jobDetailResult.getData().endTime);

            view.setTextAt(R.id.address_tv, jobDetailResult.getData().address);
            view.setTextAt(R.id.work_tv, jobDetailResult.getData().descrip);

            int num_for_hide = 0;

            // genderReq 1 and 2 show a fixed text; 0 and any other value hide the row and add to
            // num_for_hide.
            if (jobDetailResult.getData().genderReq == 0) {
                view.setEnabledAt(R.id.gender_tv, false);
                num_for_hide++;
            } else if (jobDetailResult.getData().genderReq == 1) {
                view.setTextAt(R.id.gender_tv, "性别：男");
            } else if (jobDetailResult.getData().genderReq == 2) {
                view.setTextAt(R.id.gender_tv, "性别：女");
            } else {
                view.setEnabledAt(R.id.gender_tv, false);
                num_for_hide++;
            }

            // Age, height and weight follow one rule. Both bounds 0 hides the row and counts it;
            // only the high bound set shows an upper limit; only the low bound set shows a lower
            // limit; both set shows a range. For example, heightLow 160 with heightHigh 0 shows
            // 160cm with the lower-limit suffix.
            if (jobDetailResult.getData().ageLow == 0) {
                if (jobDetailResult.getData().ageHigh == 0) {
                    view.setEnabledAt(R.id.age_tv, false);
                    num_for_hide++;
                } else {
                    view.setTextAt(R.id.age_tv, "年龄：" + jobDetailResult.getData().ageHigh + "以下");
                }
            } else {
                if (jobDetailResult.getData().ageHigh == 0) {
                    view.setTextAt(R.id.age_tv, "年龄：" + jobDetailResult.getData().ageLow + "以上");
                } else {
                    view.setTextAt(R.id.age_tv, "年龄：" + jobDetailResult.getData().ageLow + "-" + jobDetailResult.getData().ageHigh);
                }

            }


            if (jobDetailResult.getData().heightLow == 0) {
                if (jobDetailResult.getData().heightHigh == 0) {
                    view.setEnabledAt(R.id.height_tv, false);
                    num_for_hide++;
                } else {
                    view.setTextAt(R.id.height_tv, "身高：" + jobDetailResult.getData().heightHigh + "cm以下");
                }
            } else {
                if (jobDetailResult.getData().heightHigh == 0) {
                    view.setTextAt(R.id.height_tv, "身高：" + jobDetailResult.getData().heightLow + "cm以上");
                } else {
                    view.setTextAt(R.id.height_tv, "身高：" + jobDetailResult.getData().heightLow + "-" + jobDetailResult.getData().heightHigh + "cm");
                }
            }

            if (jobDetailResult.getData().weightLow == 0) {
                if (jobDetailResult.getData().weightHigh == 0) {
                    view.setEnabledAt(R.id.weight_tv, false);
                    num_for_hide++;
                } else {
                    view.setTextAt(R.id.weight_tv, "体重：" + jobDetailResult.getData().weightHigh + "kg以下");
                }
            } else {
                if (jobDetailResult.getData().weightHigh == 0) {
                    view.setTextAt(R.id.weight_tv, "体重：" + jobDetailResult.getData().weightLow + "kg以上");
                } else {
                    view.setTextAt(R.id.weight_tv, "体重：" + jobDetailResult.getData().weightLow + "-" + jobDetailResult.getData().weightHigh + "kg");
                }
            }

            // The requirements block and its two divider lines hide only when all four rows were
            // hidden and no interview is needed. A num_for_hide of 3, or needInterview true, keeps
            // them visible.
            if (4 == num_for_hide && !jobDetailResult.getData().needInterview) {
                view.setEnabledAt(R.id.requiere_rl, false);
                view.setEnabledAt(R.id.line9, false);
                view.setEnabledAt(R.id.line10, false);
            } else {
                view.setEnabledAt(R.id.requiere_rl, true);
                view.setEnabledAt(R.id.line9, true);
                view.setEnabledAt(R.id.line10, true);
            }


            TextView requireNumTV = view.getTextAt(R.id.num_need_tv);
            TextView applyNumTV = view.getTextAt(R.id.num_apply_tv);
            requireNumTV.setText("需要人数：" + jobDetailResult.getData().requireNum + "人");
            applyNumTV.setText("报名人数：" + jobDetailResult.getData().applyNum + "人");
            // Both labels start with a five-character prefix, so the red span starts at index 5
            // and covers the number's digits. For requireNum 12 it spans indices 5 to 7.
            int length = 5;
            ForegroundColorSpan span = new ForegroundColorSpan(getActivity(view).getResources().getColor(R.color.color_home_red));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(requireNumTV.getText().toString());
            spannableStringBuilder.setSpan(span, length, length + ("" + jobDetailResult.getData().requireNum).length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder_apply = new SpannableStringBuilder(applyNumTV.getText().toString());
            spannableStringBuilder_apply.setSpan(span, length, length + ("" + jobDetailResult.getData().applyNum).length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            requireNumTV.setText(spannableStringBuilder);
            applyNumTV.setText(spannableStringBuilder_apply);

            // The button is first reset to clickable with a default label. With a token, the
            // server's clickCont label replaces it, and canClick false greys it and makes it
            // unclickable.
            applyButton.setClickable(true);
            applyButton.setText("我要报名");

            if (SessionHelper.hasCachedToken()) {
                applyButton.setText(jobDetailResult.getData().clickCont);
                if (!jobDetailResult.getData().canClick) {
                    applyButton.setBackgroundColor(getActivity(this.view).getResources().getColor(R.color.hh_btn_down));
                    applyButton.setClickable(false);
                }
            }

            // Formatting errors here are only printed, which leaves the short-format date set
            // earlier on screen.
            try {
                view.setTextAt(R.id.date_tv, "日期：" + DateUtils.formatDate(jobDetailResult.getData().startDate, DateUtils.dateFormat) + " -- "
                        + DateUtils.formatDate(jobDetailResult
                        .getData().endDate, DateUtils.dateFormat));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
