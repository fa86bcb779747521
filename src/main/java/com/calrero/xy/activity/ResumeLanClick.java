/*
 * Edit-click handler for MyResumeActivity that opens ResumeLanDetailActivity, passing the
 * activity's resumeId, which IntegrityCallback sets, as "res_id".
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.widget.ResumeCommonCardView;

class ResumeLanClick implements ResumeCommonCardView.EditClickListener {

    final MyResumeActivity activity;

    @Override public void onClick() {
        Intent intent = new Intent(activity, ResumeLanDetailActivity.class);
        intent.putExtra("res_id", activity.resumeId);
        activity.startActivity(intent);
    }

    ResumeLanClick(MyResumeActivity activity) {
        this.activity = activity;
    }
}
