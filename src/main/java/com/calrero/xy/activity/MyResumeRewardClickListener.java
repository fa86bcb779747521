/*
 * Click handler that starts the reward editor from the resume screen once at least one education
 * entry exists. Without education entries it asks the user to fill them in first. If rewards are
 * already listed, nothing happens.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.swift.net.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

class MyResumeRewardClickListener implements View.OnClickListener {

    final MyResumeActivity activity;

    MyResumeRewardClickListener(MyResumeActivity myResumeActivity) {
        activity = myResumeActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (activity.resumeInfo.getXyEduExpDtoList() != null && !activity.resumeInfo.getXyEduExpDtoList().isEmpty()) {
            List rewardList = activity.getRewardList();
            // A null list counts as empty, so the editor opens in that case too.
            if (rewardList == null || rewardList.isEmpty()) {
                Intent intent = new Intent(activity, AppLy4NetRewardEditActivity.class);
                intent.putExtra("xyEduForms", activity.getEduForms());
                intent.putExtra("fromType", "myresume");
                // Request code 1 sends the editor's result back to the resume activity.
                activity.openActivityForResult(intent, 1);
            }
        } else {
            ToastUtils.showToast(activity, "请先完善教育信息");
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
