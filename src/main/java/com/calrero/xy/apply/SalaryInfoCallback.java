/*
 * Receives the single-job salary info requested by CollarWagesFragment and writes it into that
 * fragment. A good result with data replaces the fragment's ids and derives maxWage. It also fills
 * in the job name, company, sign-out time, hint and salary message. A failed check, missing data
 * or a network error shows a toast instead.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.SingleInfoCollarWagesResult;
import com.calrero.xy.util.CustomToast;
import com.umeng.common.Log;

/* package */class SalaryInfoCallback implements NetOperate.SimpleRequestCallBack {

    final CollarWagesFragment owner;

    SalaryInfoCallback(CollarWagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleSalaryResult((SingleInfoCollarWagesResult) result);
    }

    public void handleSalaryResult(SingleInfoCollarWagesResult result) {
        // Both the result check and non-null data are required before anything is written.
        if (owner.checkResult(owner.view, result) && result.data != null) {
            owner.userId = result.data.userId;
            owner.jobId = result.data.jobId;
            // Integer division drops the remainder, so a salary of 15050 gives a maxWage of 150.
            // This value then bounds the claim.
            owner.maxWage = result.data.salary / 100;
            owner.view.setText(result.data.jobName);
            owner.view.setHelperText(result.data.ecompName);
            owner.view.setError(DateUtils.formatDate(result.data.signOutTime, DateUtils.dateTimeSpacedFormat));
            // The hint shows maxWage followed by 元 and the salary unit.
            owner.view.setHint(owner.maxWage + "元" + result.data.salaryUnit);
            owner.view.setSpannedText(owner.buildSalaryMessage(owner.maxWage));
            Log.d(CollarWagesFragment.TAG, "申领工资  ---获取用户金额成功");
        } else {
            CustomToast.getInstance(owner.getActivity2(owner.view)).showText("获取用户金额失败");
            Log.d(CollarWagesFragment.TAG, "申领工资  ---获取用户金额失败");

        }
    }

    @Override
    public void onErrorResponse(HttpException exception) {
        // A null or blank message falls back to fixed retry text.
        CustomToast.getInstance(owner.getActivity2(owner.view)).showText(StringUtils.isBlank(exception.getMessage()) ? "请求超时,请重试" : exception.getMessage());
    }
}
