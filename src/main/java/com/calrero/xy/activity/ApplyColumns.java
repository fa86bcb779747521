package com.calrero.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.param.Apply4NetColumn;
import com.calrero.xy.request.result.FindApplyInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom columns (扩展字段) of an application-form section, one row each in a container: a
 * text column is typed in; a choice column shows the names of its chosen values and opens the
 * picker the screen gives for its type (ChooseOneNameValActivity, ChooseMoreNameValActivity,
 * ChooseOneCodeValFromTreeActivity). The pickers answer with "from_code" (the column), "val"
 * (the chosen codes, comma separated) and "name". value keeps the codes, as the save params send
 * them.
 */
class ApplyColumns {

	/** Column types: single choice (下拉), multiple choice, two-level tree, text. */
	static final String SINGLE = "S", MULTI = "M", TREE = "R", TEXT = "T";

	/** The screen's picker listener for a choice column, by form.type. */
	interface PickerFactory {
		View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView);
	}

	final List<FindApplyInfoResult.XyColumnForm> forms;
	private final Map<String, TextView> valueViews = new HashMap<String, TextView>();
	private final Map<String, EditText> editViews = new HashMap<String, EditText>();
	private final Map<String, String> values = new HashMap<String, String>();

	ApplyColumns(ViewGroup container, List<FindApplyInfoResult.XyColumnForm> columns, PickerFactory factory) {
		forms = columns == null ? new ArrayList<FindApplyInfoResult.XyColumnForm>() : columns;
		container.removeAllViews();
		for (FindApplyInfoResult.XyColumnForm form : forms) {
			View row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_apply_column, container, false);
			((TextView) row.findViewById(R.id.column_name)).setText(form.name);
			TextView valueView = (TextView) row.findViewById(R.id.column_value);
			values.put(form.code, form.value);
			if (TEXT.equals(form.type)) {
				EditText edit = (EditText) row.findViewById(R.id.column_edit);
				valueView.setVisibility(View.GONE);
				edit.setVisibility(View.VISIBLE);
				edit.setText(form.value);
				editViews.put(form.code, edit);
			} else {
				valueView.setText(names(form, form.value));
				row.setOnClickListener(factory.create(form, valueView));
				valueViews.put(form.code, valueView);
			}
			container.addView(row);
		}
	}

	/** The names of value's comma-separated codes: children for a tree column, the top level otherwise. */
	static String names(FindApplyInfoResult.XyColumnForm form, String value) {
		if (TextUtils.isEmpty(value) || form.datas == null) {
			return "";
		}
		if (TREE.equals(form.type)) {
			return FindApplyInfoResult.values2String(form.datas, value);
		}
		List<String> names = new ArrayList<String>();
		for (String code : value.split(",")) {
			for (FindApplyInfoResult.NameValList data : form.datas) {
				if (code.equals(data.val)) {
					names.add(data.name);
				}
			}
		}
		return TextUtils.join(",", names);
	}

	/** Takes a picker's answer for one of these columns; false when it is for none of them. */
	boolean onPickerResult(Intent data) {
		String code = data == null ? null : data.getStringExtra("from_code");
		if (code == null || !valueViews.containsKey(code)) {
			return false;
		}
		values.put(code, data.getStringExtra("val"));
		valueViews.get(code).setText(data.getStringExtra("name"));
		return true;
	}

	/** Shows "请填写" and the name of the first required column without a value; true when there is one. */
	boolean showMissing(Context context) {
		for (Apply4NetColumn column : toParam()) {
			for (FindApplyInfoResult.XyColumnForm form : forms) {
				if (form.code.equals(column.code) && "1".equals(form.isRequired) && TextUtils.isEmpty(column.value)) {
					ToastUtils.showToast(context, "请填写" + form.name);
					return true;
				}
			}
		}
		return false;
	}

	List<Apply4NetColumn> toParam() {
		List<Apply4NetColumn> columns = new ArrayList<Apply4NetColumn>();
		for (FindApplyInfoResult.XyColumnForm form : forms) {
			Apply4NetColumn column = new Apply4NetColumn();
			column.code = form.code;
			column.value = editViews.containsKey(form.code) ? editViews.get(form.code).getText().toString().trim() : values.get(form.code);
			columns.add(column);
		}
		return columns;
	}
}
