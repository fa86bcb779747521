/*
 * Confirm button handler for the education delete dialog, which looks up the chosen row and asks
 * the activity to delete it by its xyedu_id.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

import com.calrero.xy.request.result.EduListResult;

class EduDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ResumeEduDetailActivity activity;
    final int position;

    EduDeleteConfirmListener(ResumeEduDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list-view position is one ahead of the adapter index, so position 3 reads adapter
        // item 2.
        EduListResult.EduListModel model = this.activity.adapter.getItem(this.position - 1);
        this.activity.deleteItem(this.position - 1, model.xyedu_id);
    }
}
