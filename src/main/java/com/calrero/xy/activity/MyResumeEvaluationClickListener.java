/*
 * Opens the self-evaluation editor when the resume card's edit action fires, passing the
 * activity's resContext as the "evaluation" extra. It is started without a request code, so no
 * result comes back.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.widget.ResumeCommonCardView;

class MyResumeEvaluationClickListener implements ResumeCommonCardView.EditClickListener {

    final MyResumeActivity activity;

    MyResumeEvaluationClickListener(MyResumeActivity myResumeActivity) {
        activity = myResumeActivity;
    }

    @Override // com.calrero.xy.widget.ResumeCommonCardView.EditClickListener
    public void onClick() {
        Intent intent = new Intent(activity, ResumeSelfActivity.class);
        intent.putExtra("evaluation", activity.resContext);
        activity.startActivity(intent);
    }
}
