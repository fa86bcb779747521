/*
 * Removes one IT skill by name once the delete dialog is confirmed. Type 2 works on the master
 * list and masterLayout, type 3 on the conversant ones, and any other type does nothing.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

import com.calrero.xy.request.param.Apply4NetValName;
import com.calrero.xy.util.LogUtils;

class DeleteSkillConfirmListener implements DialogInterface.OnClickListener {

	final AppLy4NetSkillActivity activity;
	final String name;
	final int type;


	DeleteSkillConfirmListener(AppLy4NetSkillActivity activity, String name, int type) {
		this.activity=activity;
		this.name=name;
		this.type=type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 查找参数的位置
		Apply4NetValName temp = null;

		LogUtils.logInfo("submit", "AppLy4NetSkillActivity showDelete name="
				+ name + ",type="+type);
		// A value of -1 means no match. It stays -1 when the name is absent, and then nothing is
		// removed.
		int delParamIndex = -1;
		if (2 == type) {
			int size = activity.skillParam.xyro_it_master.size();
			for (int i = 0; i < size; i++) {
				temp = activity.skillParam.xyro_it_master.get(i);
				// The loop never stops early, so the last match wins: names [A, B, A] searched for
				// A give index 2.
				delParamIndex = (name.equals(temp.name)) ? i : delParamIndex;
			}

			LogUtils.logInfo("submit", "AppLy4NetSkillActivity showDelete delParamIndex=" + delParamIndex
					+ ",type=" + type);
			if (delParamIndex >= 0) {
				activity.skillParam.xyro_it_master.remove(delParamIndex);
				// Removing the child at the same index assumes the layout holds one view per list
				// entry, in list order.
				activity.masterLayout.removeViewAt(delParamIndex);
			}
		} else if (3 == type) {
			int size = activity.skillParam.xyro_it_conversant.size();
			for (int i = 0; i < size; i++) {
				temp = activity.skillParam.xyro_it_conversant.get(i);
				delParamIndex = (name.equals(temp.name)) ? i : delParamIndex;
			}

			LogUtils.logInfo("submit", "AppLy4NetSkillActivity showDelete delParamIndex=" + delParamIndex
					+ ",type=" + type);
			if (delParamIndex >= 0) {
				activity.skillParam.xyro_it_conversant.remove(delParamIndex);
				activity.conversantLayout.removeViewAt(delParamIndex);
			}
		}
	}
}
