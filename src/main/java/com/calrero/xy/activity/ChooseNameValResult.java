/*
 * Takes the item picked in a ChooseOneItemWindow, shows it in the given TextView and stores the
 * matching value in the project edit activity's selectedVal.
 */
package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.List;

class ChooseNameValResult implements ChooseOneItemWindow.ResultInter {
	final AppLy4NetProjectEditActivity activity;
	final TextView textView;
	final List list;

	ChooseNameValResult(AppLy4NetProjectEditActivity activity,
			TextView textView, List list) {
		this.activity = activity;
		this.textView = textView;
		this.list = list;
	}

	@Override
	public void getResult(String result, int fromType) {
		if (!TextUtils.isEmpty(result)) {
			textView.setText(result);
			//寻找结果对应数值
			int k = list.size();
			for (int i = 0; i < k; i++) {
				if (result.equals(((GetDectionarySetResult.NameVal) list.get(i)).name)) {
					activity.selectedVal = ((GetDectionarySetResult.NameVal) list.get(i)).val;
				}

			}

		}
	}
}
