package com.calrero.xy.activity;

import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;

class RewardLongClickListener implements View.OnLongClickListener {

	final AppLy4NetRewardActivity activity;
	final FindApplyInfoResult.XySchoolReward reward;

	RewardLongClickListener(AppLy4NetRewardActivity activity, FindApplyInfoResult.XySchoolReward reward) {
		this.activity=activity;
		this.reward=reward;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showDelete(reward.xysr_id);
		// Returning true consumes the long press, so the row's click listener does not
		// fire on release.
		return true;
	}
}
