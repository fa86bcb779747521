/*
 * Opens AppLy4NetRewardEditActivity for the tapped reward under request code 1. It hands over the
 * reward and the activity's fromType, education forms, reward forms and job id.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.request.result.FindApplyInfoResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class RewardItemClickListener implements View.OnClickListener {

	final AppLy4NetRewardActivity activity;
	final FindApplyInfoResult.XySchoolReward reward;

	RewardItemClickListener(AppLy4NetRewardActivity activity, FindApplyInfoResult.XySchoolReward reward) {
		this.activity=activity;
		this.reward=reward;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity,
				AppLy4NetRewardEditActivity.class);
		// In "myresume" mode the reward's columns are not sent, so the edit screen receives no
		// columns extra.
		if(!"myresume".equals(activity.fromType)){
			intent.putExtra("columns", (Serializable) reward.columns);
		}
		intent.putExtra("fromType", activity.fromType);
		intent.putExtra("xyEduForms", (Serializable) activity.xyEduForms);
		intent.putExtra("reward", reward);
		intent.putExtra("rewardForms", activity.rewardForms);
		intent.putExtra("jobId", activity.jobId);
		activity.openActivityForResult(intent, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
