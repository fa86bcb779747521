/*
 * Long-pressing an internship row opens the activity's delete dialog for that list-view position.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

class InternshipDetailLongClickListener implements AdapterView.OnItemLongClickListener {
    final ResumeInternshipDetailActivity activity;

    InternshipDetailLongClickListener(ResumeInternshipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.showDeleteDialog(position);
        // Returning true marks the long press as handled.
        return true;
    }
}
