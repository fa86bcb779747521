/*
 * Confirm action of the delete-reward dialog: for any button index it asks AppLy4NetRewardActivity
 * to delete the reward whose id was captured when the dialog was built.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class DeleteRewardConfirmListener implements DialogInterface.OnClickListener {

	final AppLy4NetRewardActivity activity;
	final long rewardId;

	DeleteRewardConfirmListener(AppLy4NetRewardActivity activity,
			long rewardId) {
		this.activity=activity;
		this.rewardId=rewardId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteReward(rewardId);
	}
}
