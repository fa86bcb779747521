/*
 * Confirm button handler for the internship delete dialog that passes the chosen row's xypra_id to
 * the activity's deleteItem.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

import com.calrero.xy.request.result.PracticeExpListResult;

class InternshipDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ResumeInternshipDetailActivity activity;
    final int position;

    InternshipDeleteConfirmListener(ResumeInternshipDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list-view position is one ahead of the adapter index, so position 2 reads adapter
        // item 1.
        PracticeExpListResult.PracticeModel model = this.activity.adapter.getItem(this.position - 1);
        this.activity.deleteItem(this.position - 1, model.xypra_id);
    }
}
