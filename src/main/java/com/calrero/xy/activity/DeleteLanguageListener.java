/*
 * Confirm button of the delete-language dialog: it takes the language at the clicked list position
 * and asks the activity to delete it by its id.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

import com.calrero.xy.request.result.FindResumeResult;

class DeleteLanguageListener implements DialogInterface.OnClickListener {
    final ResumeLanDetailActivity activity;
    final int position;

    DeleteLanguageListener(ResumeLanDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list position runs one ahead of the adapter index, so list position 1 maps to
        // adapter item 0.
        FindResumeResult.LanguageAbilityDtos model = activity.adapter.getItem(position - 1);
        activity.deleteLanguage(position - 1, model.getXyla_id());
    }
}
