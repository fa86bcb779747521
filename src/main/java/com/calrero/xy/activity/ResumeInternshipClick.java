/*
 * Edit-click handler for MyResumeActivity. When hasWork is true it opens
 * ResumeInternshipDetailActivity with resumeId as "res_id"; otherwise it opens
 * ResumeinternshipEditActivity with no extra.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.widget.ResumeCommonCardView;

class ResumeInternshipClick implements ResumeCommonCardView.EditClickListener {

    final MyResumeActivity activity;

    ResumeInternshipClick(MyResumeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick() {
        Intent intent = null;
        if (activity.hasWork) {
            intent = new Intent(activity, ResumeInternshipDetailActivity.class);
            intent.putExtra("res_id", activity.resumeId);
        } else {
            intent = new Intent(activity, ResumeinternshipEditActivity.class);
        }
        activity.startActivity(intent);
    }
}
