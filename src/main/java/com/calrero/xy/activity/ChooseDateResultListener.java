/*
 * Receives the year and month picked in a ChooseDateWindow, joins them into one string and writes
 * that text into the reward edit screen's dateView.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;

class ChooseDateResultListener implements ChooseDateWindow.ResultInter {
	final AppLy4NetRewardEditActivity activity;

	ChooseDateResultListener(AppLy4NetRewardEditActivity activity) {
		this.activity=activity;
	}

	@Override
	public void getResult(String[] result) {
		if (null != result) {
			// Only the first two entries are read, so the array must hold at least two. Empty
			// entries are skipped, so ["2019年", "06月"] gives "2019年06月".
			String temp = "";
			// 拼接数据
			for (int i = 0; i < 2; i++) {
				if (!TextUtils.isEmpty(result[i]))
						temp = temp + result[i];
			}
			// When any part was present, replacing 年 with a dot turns "2019年06月" into "2019.06月"
			// before AppUtil.normalizeDateText gets it.
			if (!TextUtils.isEmpty(temp)) {
				// 转换成yyyyMM格式
				DateUtils.formatDate(
						DateUtils.parseDate(temp, "yyyy年MM月"), "yyyyMM");
				// 转换成yyyy.MM格式
				temp = AppUtil
						.normalizeDateText(temp.replaceAll("年", "."));

				activity.dateView.setText(temp);
			}
		}
	}
}
