/*
 * Handles the server reply to a job application made from JobDetailPresenter. A reply that passes
 * checkResult either shows the server message in a dialog, for a listed set of codes, or counts as
 * success. On success it shows a confirmation dialog, posts an IndexValue and an ApplyCountEvent
 * on the EventBus and asks for the job detail again. Transport errors become a toast.
 */
package com.calrero.xy.apply;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.model.ApplyCountEvent;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.request.result.ApplyJobDetailResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class ApplyJobCallback implements NetOperate.SimpleRequestCallBack {

	private final JobDetailPresenter presenter;

    ApplyJobCallback(JobDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseResult response) {
        // The cast requires the request to have been registered with ApplyJobDetailResult as its
        // result class.
        ApplyJobDetailResult applyResult = (ApplyJobDetailResult) response;
        onApplyJobDetailResponse(applyResult);
    }

    public void onApplyJobDetailResponse(ApplyJobDetailResult applyResult) {

        LogUtils.logError("login", "logetJobDetailgin onResponse :: "
                + applyResult.toString());

        if (presenter.checkResult(presenter.view, applyResult)) {
            // Codes 1001 to 1005 and 1007 get a one-button dialog with the server message. Any
            // other code except 1100, 1006 included, reaches the success branch.
            if ("1001".equals(applyResult.code) || "1002".equals(applyResult.code) ||
                    "1003".equals(applyResult.code) || "1004".equals(applyResult.code) ||
                    "1005".equals(applyResult.code) || "1007".equals(applyResult.code)) {
            	presenter.showDialog("", applyResult.msg, 3, "我知道了", null);
            } else if ("1100".equals(applyResult.code)) {
            	presenter.showDialog("", applyResult.msg, 4, "取消", "确定");
            } else {
            	presenter.showDialog("报名成功", "请耐心等待公司确认\n你可以到“进展”中查看职位最新进展", 3, "好的", null);
                EventBus.getDefault().post(new IndexValue(0));
            	// The new count is the cached applyNum plus one, so 12 becomes 13. It is read
            	// before requestJobDetail replaces the cached detail.
            	EventBus.getDefault().post(new ApplyCountEvent(presenter.view.getPosition(), presenter.jobDetail.getData().jobId, presenter.jobDetail.getData().applyNum + 1));
                LogUtils.info("CompanyPresenter onEventMainThread post");

            	presenter.requestJobDetail();
            }
        }
    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logError("login",
                "login onErrorResponse :: " + (error == null ? "error==null" : error.toString()));

        // A blank error message is replaced with a text asking the user to retry after a timeout.
        CustomToast.getInstance(presenter.getActivity(presenter.view)).showText(
                com.calrero.swift.net.StringUtils.isBlank(error.getMessage()) ? "请求超时,请重试" : error.getMessage());
    }
}
