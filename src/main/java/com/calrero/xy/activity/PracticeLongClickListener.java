package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

/**
 * A long press hands the entry's xypra_id to the activity.
 */
class PracticeLongClickListener implements View.OnLongClickListener {
    final AppLy4NetWorkActivity activity;
    final FindApplyInfoResult.XyPractice practice;

    PracticeLongClickListener(AppLy4NetWorkActivity activity, FindApplyInfoResult.XyPractice practice) {
        this.activity = activity;
        this.practice = practice;
    }

    public boolean onLongClick(View view) {
        this.activity.showDeleteDialog(this.practice.xypra_id);
        // Returning true consumes the long press, so the row's click listener does not
        // fire on release.
        return true;
    }
}
