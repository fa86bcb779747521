/*
 * Turns a star rating chosen on a RatingView into a degree label shown in a TextView, and stores
 * the rating on the skill model.
 */
package com.calrero.xy.activity;

import android.widget.TextView;

import com.calrero.xy.request.result.SkillListResult;
import com.calrero.xy.widget.RatingView;

class SkillDegreeSelectListener implements RatingView.OnRatingSelecter {

    final SkillListResult.SkillModel skillModel;
    final TextView degreeView;
    final AppLy4NetExcellectActivity activity;

    SkillDegreeSelectListener(AppLy4NetExcellectActivity activity, SkillListResult.SkillModel skillModel, TextView degreeView) {
        this.activity = activity;
        this.skillModel = skillModel;
        this.degreeView = degreeView;
    }

    @Override
    public void onRatingResult(int ratingCount) {
        // The count becomes a string key for degreesMap and is also stored as text. For example, a
        // rating of 3 looks up key "3" and sets xyes_master_degree to "3".
        String key = "" + ratingCount;
        String degreeStr = SkillListResult.SkillModel.degreesMap.get(key);
        degreeView.setText(degreeStr);
        skillModel.xyes_master_degree = Integer.toString(ratingCount);
    }
}
