/*
 * Edit-click handler for MyResumeActivity that opens ResumeSkillActivity, passing the activity's
 * resumeId, which IntegrityCallback sets, as "res_id".
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.widget.ResumeCommonCardView;

class ResumeSkillClick implements ResumeCommonCardView.EditClickListener {

    final MyResumeActivity activity;

    ResumeSkillClick(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick() {
        Intent intent = new Intent(activity, ResumeSkillActivity.class);
        intent.putExtra("res_id", activity.resumeId);
        activity.startActivity(intent);
    }
}
