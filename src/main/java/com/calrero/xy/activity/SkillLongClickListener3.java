/*
 * Long-press on a skill row: reads the row index from the view's tag and saves it as
 * selectedPosition. It flags that index true in localSkillMap and then opens the delete dialog.
 * Because of the flag, SkillDeleteConfirmListener takes its local-removal branch for this row.
 */
package com.calrero.xy.activity;

import android.view.View;

class SkillLongClickListener3 implements View.OnLongClickListener {
    final ResumeSkillActivity activity;

    SkillLongClickListener3(ResumeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag has to be an Integer row index, or the cast throws.
        activity.selectedPosition = (Integer)v.getTag();
        if(!activity.localSkillMap.containsKey(activity.selectedPosition) || !activity.localSkillMap.get(activity.selectedPosition)){
            activity.localSkillMap.put(activity.selectedPosition, true);
        }

        int position = (Integer)v.getTag();
        ResumeSkillActivity.showDeleteSkillDialog(activity, position);
        return true;
    }
}
