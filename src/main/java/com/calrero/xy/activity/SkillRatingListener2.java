package com.calrero.xy.activity;

import android.widget.TextView;

import com.calrero.xy.request.result.SkillListResult;
import com.calrero.xy.widget.RatingView;

/**
 * Applies a rating picked in a RatingView to one skill. The TextView shows the label degreesMap
 * holds for the rating's string form; for example, rating 3 looks up key "3". The model's
 * xyes_master_degree stores the same number as text.
 */
class SkillRatingListener2 implements RatingView.OnRatingSelecter {
    final ResumeSkillActivity activity;
    final TextView textView;
    final SkillListResult.SkillModel skillModel;

    SkillRatingListener2(ResumeSkillActivity activity, TextView textView, SkillListResult.SkillModel skillModel) {
        this.activity = activity;
        this.textView = textView;
        this.skillModel = skillModel;
    }

    @Override
    public void onRatingResult(int rating) {
        textView.setText(SkillListResult.SkillModel.degreesMap.get(rating + ""));
        skillModel.xyes_master_degree = Integer.toString(rating);
    }
}
