/*
 * Handles the server reply to the cancel request sent by CancelApplyClickListener. If
 * AppUtil.checkResponse accepts the result, the entry is removed from the WorkingAdapter, the list
 * is refreshed and an IndexValue(2) event is posted on the event bus. On a network error a toast
 * shows instead. In both paths the loading dialog is dismissed if it is still showing.
 */
package com.calrero.xy.adapter;

import android.app.Dialog;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class CancelApplyCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {
  final CancelApplyClickListener parent;
  final Dialog dialog;

  CancelApplyCallback(CancelApplyClickListener parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onResponse(BaseResult result) {
    if (AppUtil.checkResponse(parent.activity, result)) {
      parent.owner.removeDto(parent.dto);
      parent.owner.notifyDataSetChanged();
      EventBus.getInstance().post(new IndexValue(2));
    }
    if (dialog.isShowing()) dialog.dismiss();
  }

  @Override
  public void onErrorResponse(HttpException e) {
    // A blank error message falls back to a fixed timeout text.
    CustomToast.getInstance(parent.owner.activity).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
    if (dialog.isShowing()) dialog.dismiss();
  }
}
