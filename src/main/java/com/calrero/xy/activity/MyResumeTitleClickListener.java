/*
 * Click handler that starts the title editor from the resume screen, only after education entries
 * exist. With no education entries it prompts the user to fill them in. If titles are already
 * listed, the click has no effect.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.swift.net.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

class MyResumeTitleClickListener implements View.OnClickListener {

    final MyResumeActivity activity;

    MyResumeTitleClickListener(MyResumeActivity myResumeActivity) {
        activity = myResumeActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (activity.resumeInfo.getXyEduExpDtoList() != null && !activity.resumeInfo.getXyEduExpDtoList().isEmpty()) {
            List titleList = activity.getTitleList();
            // Null and empty both mean no titles yet. Only then does the editor open, with the
            // education forms and request code 1.
            if (titleList == null || titleList.isEmpty()) {
                Intent intent = new Intent(activity, AppLy4NetTitleEditActivity.class);
                intent.putExtra("fromType", "myresume");
                intent.putExtra("xyEduForms", activity.getEduForms());
                activity.openActivityForResult(intent, 1);
            }
        } else {
            ToastUtils.showToast(activity, "请先完善教育信息");
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
