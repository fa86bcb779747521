/*
 * Receives the job detail reply for JobDetailPresenter. A reply that passes checkResult is cached
 * in presenter.jobDetail and bound to the view, while a failed check or a transport error only
 * refreshes the view.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.JobDetailResult;
import com.calrero.xy.util.LogUtils;

class JobDetailCallback implements
    NetOperate.SimpleRequestCallBack {

    private final JobDetailPresenter presenter;

    JobDetailCallback(JobDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseResult response) {
        JobDetailResult jobDetailResult = (JobDetailResult) response;

        onJobDetailResponse(jobDetailResult);
    }

    public void onJobDetailResponse(JobDetailResult result) {

        LogUtils.logError("login", "logetJobDetailgin onResponse :: " + result.toString());
        if (!presenter.checkResult(presenter.view, result)){
        	presenter.view.refreshView();
        } else {
        	// Cached before binding because ApplyJobCallback and DialogClickListener later read
        	// jobId, applyNum and telNum from this field.
        	presenter.jobDetail = result;
        	presenter.bindJobDetail(presenter.jobDetail);
        }

    }

    @Override
    public void onErrorResponse(HttpException error) {
        LogUtils.logError("login", "login onErrorResponse :: " + (error == null ? "error==null" : error.toString()));

        	// An error leaves any earlier cached detail in place.
        	presenter.view.refreshView();
    }
}
