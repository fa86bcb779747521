/*
 * Runs when the user confirms cancelling one application in a dialog. It shows a loading dialog,
 * then sends the entry's user and job ids to the refuse endpoint. CancelApplyCallback receives the
 * reply, reads this listener's owner, activity and dto fields, and closes the loading dialog.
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

class CancelApplyClickListener implements DialogInterface.OnClickListener {
  final WorkingAdapter owner;
  final Activity activity;
  final ApplyDto dto;

  CancelApplyClickListener(WorkingAdapter owner, Activity activity, ApplyDto dto) {
    this.owner = owner;
    this.activity = activity;
    this.dto = dto;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is shown before the request is sent, so the callback has an open dialog to
    // dismiss on either outcome.
    final Dialog loadingDialog = LoadingDialogFactory.createLoadingDialog(owner.activity);
    loadingDialog.show();
    new NetOperate(activity).url(ApiEndpoints.refuseRecruitUrl).param(new CancelApplyJobParam(dto.userId, dto.jobId)).locker(activity).doRequest(new CancelApplyCallback(this, loadingDialog), BaseResult.class);
  }
}
