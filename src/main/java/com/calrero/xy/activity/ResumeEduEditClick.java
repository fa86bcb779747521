/*
 * Edit-click handler for MyResumeActivity. When hasEdu is true it opens ResumeEduDetailActivity
 * with resumeId as "res_id"; otherwise it opens ResumeEduEditActivity with no extra.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.widget.ResumeCommonCardView;

class ResumeEduEditClick implements ResumeCommonCardView.EditClickListener {

    final MyResumeActivity activity;

    ResumeEduEditClick(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick() {
        Intent intent = null;
        if (activity.hasEdu) {
            intent = new Intent(activity, ResumeEduDetailActivity.class);
            intent.putExtra("res_id", activity.resumeId);
        } else {
            intent = new Intent(activity, ResumeEduEditActivity.class);
        }
        activity.startActivity(intent);
    }
}
