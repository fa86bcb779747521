/*
 * Handles the reply to a skill delete request on ResumeSkillActivity. Only a checked reply whose
 * data carries a true result flag closes the screen. Any other reply, and any network error, just
 * dismisses the loading dialog and leaves the user on the screen.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.DeleteSkillResult;
import com.calrero.xy.util.AppUtil;

class DeleteSkillCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeSkillActivity activity;

    DeleteSkillCallback(ResumeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleDeleteResult((DeleteSkillResult) result);
    }

    public void handleDeleteResult(DeleteSkillResult skillResult) {
        boolean isNormal = AppUtil.checkResponse(activity, skillResult);
        if (!isNormal) {
            activity.loadingDialog.dismiss();
        } else if (skillResult.getData() == null || !skillResult.getData().isResultFlag()) {
            activity.loadingDialog.dismiss();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        activity.loadingDialog.dismiss();
    }
}
