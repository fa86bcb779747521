/*
 * Sends the cancel-application request once the user confirms the cancel dialog. It shows a
 * loading dialog, posts a CancelApplyJobParam built from the dto's userId and jobId to
 * cancelApplyJobUrl, and hands the reply to a CancelApplyRequestCallback. That callback reads
 * owner, activity and dto back from this listener, so the three fields must stay set until the
 * request finishes.
 */
package com.calrero.xy.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.CancelApplyJobParam;
import com.calrero.xy.request.result.ApplyJobResult.ApplyDto;
import com.calrero.xy.util.LoadingDialogFactory;

/**取消申请提示框确定按钮响应
 */
class CancelApplyDialogListener implements DialogInterface.OnClickListener {

    final PreEmployAdapter owner;
    final Activity activity;
    final ApplyDto dto;
    CancelApplyDialogListener(PreEmployAdapter owner, Activity activity, final ApplyDto dto) {
        this.owner=owner;
        this.activity=activity;
        this.dto=dto;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading dialog is built on owner.activity, while the request below uses the activity
        // field. The callback closes this dialog on both the success path and the error path.
        Dialog loadingDialog = LoadingDialogFactory.createLoadingDialog(owner.activity);
        loadingDialog.show();
        NetOperate httpOperate = new NetOperate(activity);
        httpOperate.url(ApiEndpoints.cancelApplyJobUrl).param(new CancelApplyJobParam(dto.userId, dto.jobId)).locker(activity).doRequest(new CancelApplyRequestCallback(this,loadingDialog), BaseResult.class);
    }
}
