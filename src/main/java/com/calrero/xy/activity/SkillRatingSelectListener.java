/*
 * Applies a rating picked in a RatingView to one skill. The TextView shows the degreesMap label
 * for the rating as a string key, and the model's xyes_master_degree keeps the rating as text. A
 * rating with no key in the map gives a null label.
 */
package com.calrero.xy.activity;

import android.widget.TextView;

import com.calrero.xy.request.result.SkillListResult;
import com.calrero.xy.widget.RatingView;

class SkillRatingSelectListener implements RatingView.OnRatingSelecter {
    final ResumeSkillActivity activity;
    final SkillListResult.SkillModel skillModel;
    final TextView textView;

    SkillRatingSelectListener(ResumeSkillActivity activity, SkillListResult.SkillModel skillModel, TextView textView) {
        this.activity = activity;
        this.skillModel = skillModel;
        this.textView = textView;
    }

    @Override
    public void onRatingResult(int rating) {
        String rate = SkillListResult.SkillModel.degreesMap.get(rating + "");
        textView.setText(rate);
        skillModel.xyes_master_degree = Integer.toString(rating);
    }
}
