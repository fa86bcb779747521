/*
 * Long-press on a skill row opens the delete dialog for the index in the view's tag. localSkillMap
 * is left as is, so the confirm path depends on any flag set before.
 */
package com.calrero.xy.activity;

import android.view.View;

class SkillRemoveLongClickListener implements View.OnLongClickListener {
    final ResumeSkillActivity activity;

    SkillRemoveLongClickListener(ResumeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (Integer) v.getTag();
        ResumeSkillActivity.showDeleteSkillDialog(activity, position);
        return true;
    }
}
