/*
 * Fills the skill screen from a skill-list reply. The loading dialog is dismissed first. A checked
 * reply with data is passed to updateSkillList, and a network error calls updateSkillList with
 * null. A rejected reply, or one without data, leaves the list untouched.
 */
package com.calrero.xy.activity;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.SkillListResult;
import com.calrero.xy.util.AppUtil;

class SkillListRequestCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeSkillActivity activity;

    SkillListRequestCallback(ResumeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleSkillList((SkillListResult) result);
    }

    public void handleSkillList(SkillListResult skillListResult) {
        activity.loadingDialog.dismiss();
        boolean isNormal = AppUtil.checkResponse(activity, skillListResult);
        if (isNormal && skillListResult.getData() != null) {
            ResumeSkillActivity.updateSkillList(activity, skillListResult.getData());
        }
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        activity.loadingDialog.dismiss();
        ResumeSkillActivity.updateSkillList(activity, null);
    }
}
