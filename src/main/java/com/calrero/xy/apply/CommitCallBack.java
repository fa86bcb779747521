/*
 * Handles the reply to the profile save request that the presenter's submitInfo starts. A reply is
 * ignored once the screen's activity is gone or the presenter's result check fails, and a network
 * error shows a toast.
 */
package com.calrero.xy.apply;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.util.CustomToast;

class CommitCallBack implements NetOperate.SimpleRequestCallBack<BaseResult>{

    final PersonalInfoPresenter presenter;

    CommitCallBack(PersonalInfoPresenter presenter){

        this.presenter=presenter;

    }

    @Override
    public void onResponse(BaseResult baseResult) {
        if (presenter.getActivity2(presenter.view) == null) {
            return;
        }

        if (!presenter.checkResult(presenter.view, baseResult)) {
            return;
        }


    }

    @Override
    public void onErrorResponse(HttpException exception) {
        // A blank exception message falls back to a fixed retry-later text, so the toast never
        // shows empty.
        CustomToast.getInstance(presenter.getActivity2(presenter.view)).showText(StringUtils.isBlank(exception.getMessage()) ? "请求超时,请重试" : exception.getMessage());

    }
}
