package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

/**
 * Long press on a family row asks to delete it.
 */
class FamilyItemLongClickListener implements View.OnLongClickListener {

    final FindApplyInfoResult.XyFamily family;

    final AppLy4NetFamilyActivity activity;

    FamilyItemLongClickListener(AppLy4NetFamilyActivity activity, FindApplyInfoResult.XyFamily family) {
        this.activity = activity;
        this.family = family;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showDeleteFamilialDialog(family.xyf_id);
        // Returning true consumes the long press, so the row's click listener does not
        // fire on release.
        return true;
    }
}
