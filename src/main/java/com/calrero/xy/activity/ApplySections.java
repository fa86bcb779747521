package com.calrero.xy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.widget.view.ChooseOneItemWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * What the list and edit screens of the application form's entry sections (education, practice,
 * project, school duty, reward, school activity) share. Dates are picked as "2015年03月", shown as
 * "2015.03" and sent as "201503"; "999999" is an open end, shown as "至今". In résumé mode
 * (fromType "myresume") the project, duty, reward and activity screens use the /resume/ endpoints.
 */
final class ApplySections {

	static final String RESUME = "myresume";
	static final String UNTIL_NOW = "999999";

	private ApplySections() {
	}

	static boolean isResume(String fromType) {
		return RESUME.equals(fromType);
	}

	/** A stored month as shown: "201503" as "2015.03", "999999" as "至今". */
	static String shownDate(String stored) {
		if (TextUtils.isEmpty(stored)) {
			return "";
		}
		if (UNTIL_NOW.equals(stored)) {
			return "至今";
		}
		return stored.length() >= 6 && TextUtils.isDigitsOnly(stored) ? stored.substring(0, 4) + "." + stored.substring(4, 6) : stored;
	}

	/** A shown month as sent: "2015.03" as "201503", "至今" as "999999". */
	static String sentDate(TextView view) {
		String shown = view.getText().toString();
		return "至今".equals(shown) ? UNTIL_NOW : shown.replaceAll("[^0-9]", "");
	}

	static String period(String start, String end) {
		return shownDate(start) + " - " + shownDate(end);
	}

	/** The parts that are not empty, joined with " | ". */
	static String join(String... parts) {
		List<String> shown = new ArrayList<String>();
		for (String part : parts) {
			if (!TextUtils.isEmpty(part)) {
				shown.add(part);
			}
		}
		return TextUtils.join(" | ", shown);
	}

	/** One entry of a list screen: its name, period and details; a tap edits it, a long press offers to delete it. */
	static View entryView(Activity activity, ViewGroup parent, String title, String time, String detail,
			View.OnClickListener edit, View.OnLongClickListener delete) {
		View row = LayoutInflater.from(activity).inflate(R.layout.item_apply4net_entry, parent, false);
		((TextView) row.findViewById(R.id.entry_title)).setText(title);
		((TextView) row.findViewById(R.id.entry_time)).setText(time);
		((TextView) row.findViewById(R.id.entry_detail)).setText(detail);
		row.setOnClickListener(edit);
		row.setOnLongClickListener(delete);
		return row;
	}

	static void showDeleteDialog(Activity activity, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener dismiss) {
		new CommonDialog.CommonDialogBuilder(activity).setMessage("确定删除该条信息吗？")
				.setNegativeButton("取消", dismiss).setPositiveButton("删除", confirm).show();
	}

	/** The month picker for a start or end view (R.id.tv_start_time / tv_end_time); an end offers "至今" when untilNow. */
	static void showDateWindow(Activity activity, View view, ChooseDateWindow.ResultInter listener, boolean untilNow) {
		ChooseDateWindow window = new ChooseDateWindow(activity, listener);
		window.setDayVisable(false);
		window.setTag("年", "月", "日");
		if (untilNow && view.getId() == R.id.tv_end_time) {
			window.showCurentTime();
		} else {
			window.setTitle(view.getId() == R.id.tv_start_time ? "请选择开始时间" : view.getId() == R.id.tv_end_time ? "请选择结束时间" : "请选择时间");
		}
		window.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
	}

	static void showItemWindow(Activity activity, String title, List<String> names, ChooseOneItemWindow.ResultInter listener) {
		ChooseOneItemWindow window = new ChooseOneItemWindow(activity, listener);
		window.setData(new ArrayList<String>(names));
		window.setTitle(title);
		window.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
	}

	static List<String> names(List<GetDectionarySetResult.NameVal> values) {
		List<String> names = new ArrayList<String>();
		for (GetDectionarySetResult.NameVal value : values == null ? new ArrayList<GetDectionarySetResult.NameVal>() : values) {
			names.add(value.name);
		}
		return names;
	}

	/** The code of a shown name in a dictionary list, or null. */
	static String code(List<GetDectionarySetResult.NameVal> values, String name) {
		for (GetDectionarySetResult.NameVal value : values == null ? new ArrayList<GetDectionarySetResult.NameVal>() : values) {
			if (value.name.equals(name)) {
				return value.val;
			}
		}
		return null;
	}

	/** The code of the education entry's school of that name, or null. */
	static String schoolCode(List<FindApplyInfoResult.XyEdu> edus, String name) {
		for (FindApplyInfoResult.XyEdu edu : edus == null ? new ArrayList<FindApplyInfoResult.XyEdu>() : edus) {
			if (edu.xyedu_school != null && edu.xyedu_school.equals(name)) {
				return edu.xyedu_school_code;
			}
		}
		return null;
	}

	static List<String> schools(List<FindApplyInfoResult.XyEdu> edus) {
		List<String> schools = new ArrayList<String>();
		for (FindApplyInfoResult.XyEdu edu : edus) {
			schools.add(edu.xyedu_school);
		}
		return schools;
	}

	/** True (with a toast) when a required view is empty. */
	static boolean missing(Activity activity, TextView view, String message) {
		if (TextUtils.isEmpty(view.getText().toString().trim())) {
			ToastUtils.showToast(activity, message);
			return true;
		}
		return false;
	}

	/** The dictionary the entry screen caches under "getDectionary"; fetched and cached here when a screen opens without it (résumé mode). */
	static void loadDictionary(Activity activity) {
		if (!TextUtils.isEmpty(PrefsUtil.getString("getDectionary", ""))) {
			return;
		}
		new NetOperate<BaseBean, GetDectionarySetResult>(activity).url(ApiEndpoints.getApplyDictionarySetUrl).param(new BaseBean() { })
				.callBack(new NetOperate.SimpleRequestCallBack<GetDectionarySetResult>() {
					public void onResponse(GetDectionarySetResult result) {
						if (result != null && result.flag == 1) {
							PrefsUtil.saveString("getDectionary", new Gson().toJson(result));
						}
					}

					public void onErrorResponse(HttpException error) {
					}
				}, GetDectionarySetResult.class).doRequest();
	}
}
