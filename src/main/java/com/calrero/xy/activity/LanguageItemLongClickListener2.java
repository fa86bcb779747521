/*
 * Long-press on a language row opens the delete confirmation for that row's list position.
 * Returning true consumes the press, so no ordinary click follows.
 */
package com.calrero.xy.activity;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final ResumeLanDetailActivity activity;

    LanguageItemLongClickListener2(ResumeLanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ResumeLanDetailActivity.showDeleteLanguageDialog(activity, position);
        return true;
    }
}
