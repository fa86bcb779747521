package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

/**
 * Long press on a language row asks to delete it.
 */
class LanguageItemLongClickListener implements View.OnLongClickListener {

    final FindApplyInfoResult.XyLanguageAbility ability;

    final AppLy4NetLanguageActivity activity;

    LanguageItemLongClickListener(AppLy4NetLanguageActivity activity, FindApplyInfoResult.XyLanguageAbility ability) {
        this.activity = activity;
        this.ability = ability;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showDeleteLanguageDialog(ability.xyla_id);
        // Returning true consumes the long press, so the row's click listener does not
        // fire on release.
        return true;
    }
}
