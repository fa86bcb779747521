/*
 * Handles the outcome of the profile request started by MinePresenter.requestMineInfo. A success
 * is cast to MineResult and passed to the presenter. A failure shows a toast with the exception
 * message, or a fixed retry text when that message is blank.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.request.result.MineResult;
import com.calrero.xy.util.CustomToast;
import com.calrero.xy.util.LogUtils;

class MineCallback implements NetOperate.SimpleRequestCallBack {
    final MinePresenter owner;

    MineCallback(MinePresenter ownerPresenter) {
        owner = ownerPresenter;
    }

    @Override
    public void onResponse(BaseResult baseresult) {
        handleResult((MineResult)baseresult);
    }

    public void handleResult(MineResult result) {

        LogUtils.error("MineResult=" + result.toString());

        // Stored before the checks below, so the presenter keeps the latest response even when it
        // is not bound to the view.
        owner.mineResult = result;

        if(owner.getActivity2(owner.view) != null && owner.checkResult(owner.view , result)){
            owner.bindResult(result);
        }
    }

    @Override
    public void onErrorResponse(HttpException b) {
        LogUtils.error("MineResult error=" + b.toString());
        CustomToast.getInstance(owner.getActivity2(owner.view)).showText(StringUtils.isBlank(b.getMessage()) ? "请求超时,请重试" : b.getMessage());

    }
}
