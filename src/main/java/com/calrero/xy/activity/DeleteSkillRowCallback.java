/*
 * Handles the reply to deleting one skill row on the skill screen. The loading dialog is dismissed
 * first on every path. On success the row is removed at the same position from both the view
 * container and skillList, skillCount is decremented and the remaining rows are renumbered.
 */
package com.calrero.xy.activity;

import android.view.View;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.request.result.DeleteSkillResult;
import com.calrero.xy.util.AppUtil;

class DeleteSkillRowCallback implements NetOperate.SimpleRequestCallBack {
    final ResumeSkillActivity activity;
    final int position;

    DeleteSkillRowCallback(ResumeSkillActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(BaseResult result) {
        handleDeleteSkillRow((DeleteSkillResult) result);
    }

    public void handleDeleteSkillRow(DeleteSkillResult skillResult) {
        activity.loadingDialog.dismiss();
        boolean isNormal = AppUtil.checkResponse(activity, skillResult);
        if (isNormal && skillResult.getData() != null && skillResult.getData().isResultFlag()) {
            // View and list are removed at the same index, so row n in skillContainer has to match
            // entry n in skillList for the right skill to go.
            activity.skillContainer.removeViewAt(position);
            activity.skillList.remove(position);
            activity.skillCount--;
            activity.renumberSkills();
            // The add button is re-shown and appended at the end only when the count lands exactly
            // on 4; for example, going from 5 skills to 4 brings it back.
            if (activity.skillCount == 4) {
                activity.addButton.setVisibility(View.VISIBLE);
                activity.skillContainer.addView(activity.addButton);
            }
        }
    }

    @Override
    public void onErrorResponse(HttpException exp) {
        activity.loadingDialog.dismiss();
    }
}
