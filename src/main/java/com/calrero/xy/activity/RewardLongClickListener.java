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
		// Returning false leaves the long click unconsumed, so normal click handling on the view
		// can still run.
		return false;
	}
}
