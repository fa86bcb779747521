/*
 * Finishes a cancel-application request. When AppUtil.checkResponse accepts the response, the dto
 * is removed from the owning adapter and the list is redrawn. On either outcome, the loading
 * dialog opened by the parent listener is closed.
 */
package com.calrero.xy.adapter;

import android.app.Dialog;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.CustomToast;

class CancelApplyRequestCallback implements NetOperate.SimpleRequestCallBack<BaseResult> {

    final CancelApplyDialogListener parent;
    final Dialog dialog;
    CancelApplyRequestCallback(CancelApplyDialogListener parent, final Dialog dialog) {
        this.parent=parent;
        this.dialog=dialog;
    }

    @Override
    public void onResponse(BaseResult response) {
        // Only an accepted response removes the row. A rejected one leaves the list as it is and
        // falls through to closing the dialog.
        if (AppUtil.checkResponse(parent.activity, response)) {
            parent.owner.removeApply(parent.dto);
            parent.owner.notifyDataSetChanged();
        }
        // The isShowing check means dismiss is called only while the dialog is still on screen.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(HttpException e) {
        // A blank exception message is replaced by a fixed Chinese "request timed out, please
        // retry" text, so the toast always has something to show.
        CustomToast.getInstance(parent.owner.activity).showText(StringUtils.isBlank(e.getMessage()) ? "请求超时,请重试" : e.getMessage());
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
