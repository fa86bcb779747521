package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

class ProjectItemLongClickListener implements View.OnLongClickListener {

    final AppLy4NetProjectActivity activity;
    final FindApplyInfoResult.XyProjectExp exp;

    ProjectItemLongClickListener(AppLy4NetProjectActivity projectActivity, FindApplyInfoResult.XyProjectExp projectExp) {
        activity = projectActivity;
        exp = projectExp;
    }

    @Override
    public boolean onLongClick(View clicked) {
        AppLy4NetProjectActivity.showDeleteDialog(activity, exp.xyproj_id);
        // Returning true consumes the long press, so the row's click listener does not
        // fire on release.
        return true;
    }
}
