package com.calrero.xy.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.calrero.xy.request.param.JobREcommandParam;
import com.calrero.xy.request.result.GetRecommentDectionarySetResult;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

/**
 * The job intention MyJobInentActivity saves: the picked city and job-type codes, the two salaries
 * typed, the contact type picked and the code of the 实习时长 shown (looked up by its name in the
 * recommend dictionary).
 */
class SaveParam extends JobREcommandParam {

	SaveParam(MyJobInentActivity activity, String dqCodes, String jobTitles) {
		super(dqCodes, jobTitles);
		salary = toFloat(activity.salaryView);
		cadetSalary = toFloat(activity.cadetSalaryView);
		contactType = activity.contactType;
		GetRecommentDectionarySetResult dictionary = new Gson().fromJson(PrefsUtil.getString("GET_RECOMENT_DICTIONARY", ""),
				new MyRecommendDictTypeToken(activity).getType());
		if (dictionary != null && dictionary.data != null && dictionary.data.cadetdays != null) {
			for (GetRecommentDectionarySetResult.NameVal nameVal : dictionary.data.cadetdays) {
				if (nameVal.name.equals(activity.cadetDaysView.getText().toString())) {
					cadetdays = nameVal.val;
				}
			}
		}
	}

	private static float toFloat(TextView view) {
		String text = view.getText().toString().trim();
		return TextUtils.isEmpty(text) ? 0 : Float.parseFloat(text);
	}
}
