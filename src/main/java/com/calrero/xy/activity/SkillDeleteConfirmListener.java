/*
 * Confirm button of the delete-skill dialog. A skill flagged true in localSkillMap is removed on
 * the device only: its view and skillList entry go, the count drops, and the flag is reset. The
 * add button returns when the count reaches 4. Any other skill is passed to activity.deleteSkill.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;
import android.view.View;

class SkillDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ResumeSkillActivity activity;
    final int position;

    SkillDeleteConfirmListener(ResumeSkillActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(activity.localSkillMap.containsKey(position) && activity.localSkillMap.get(position)){
            activity.skillContainer.removeViewAt(position);
            activity.skillCount--;
            activity.localSkillMap.put(position, false);
            activity.skillList.remove(position);
            if (activity.skillCount == 4) {
                activity.addButton.setVisibility(View.VISIBLE);
                activity.skillContainer.addView(activity.addButton);
            }
        }else {
            activity.deleteSkill(position);
        }
    }
}
