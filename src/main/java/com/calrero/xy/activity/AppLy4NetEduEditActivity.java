/*
 * Edits one education entry of an application. onCreate copies the entry from the intent into the
 * views and into hidden codes for the school, special type and kind, and degree, then builds the
 * custom columns with EduPickers. Each field opens its own input, and onActivityResult routes
 * answers by request code back into a view and its code, keeping shown names and codes in step.
 * saveEdu checks five fields and the columns, then posts both the names and the codes, with res_id
 * and xyedu_id of 0 for a new entry.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetEduParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetEduEditActivity
 * @Description: 在线申请-编辑教育经历（学校、专业、专业类别、学历、入学和毕业时间及企业自定义字段）
 * Extras: "jobId", the section "EDUS", its "columns" and, to edit one, the entry "edu". School and
 * major are typed in EditTextActivity (request codes 2 and 3), the special type picked from the
 * dictionary's tree (4); the custom columns' pickers answer under 1, 5 and 6. The degrees come from
 * the cache "getEducations".
 */
public class AppLy4NetEduEditActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	boolean canSubmit = true;
	TextView startTimeText;
	TextView endTimeText;
	/** 学历 and its code */
	TextView oneItemText;
	/**
	 * Code of the degree shown in oneItemText, sent as xyedu_education_code.
	 */
	String oneItemValue;
	private FindApplyInfoResult.XyEdu edu;
	private TextView schoolView;
	private TextView specialView;
	private TextView specialTypeView;
	/**
	 * Set from EditTextActivity's "code" when a school is typed; it becomes null if that answer
	 * carries none.
	 */
	private String schoolCode;
	/**
	 * specialTypeCode and specialTypeName have no view: they hold the upper level of the tree pick
	 * ("val0", "name0"), while specialKindCode goes with the name shown in specialTypeView.
	 */
	private String specialTypeCode;
	private String specialTypeName;
	private String specialKindCode;
	private ApplyColumns columns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "教育经历", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_edu_edit);
		schoolView = (TextView) findViewById(R.id.school);
		specialView = (TextView) findViewById(R.id.edu_special);
		specialTypeView = (TextView) findViewById(R.id.edu_special_type);
		oneItemText = (TextView) findViewById(R.id.edu_education);
		startTimeText = (TextView) findViewById(R.id.tv_start_time);
		endTimeText = (TextView) findViewById(R.id.tv_end_time);
		// One handler serves all six views, plus the action bar's save button.
		for (View view : new View[] { schoolView, specialView, specialTypeView, oneItemText, startTimeText, endTimeText }) {
			view.setOnClickListener(this);
		}
		jobId = getIntent().getLongExtra("jobId", 0);
		edu = (FindApplyInfoResult.XyEdu) getIntent().getSerializableExtra("edu");
		if (edu != null) {
			schoolView.setText(edu.xyedu_school);
			schoolCode = edu.xyedu_school_code;
			specialView.setText(edu.xyedu_special);
			specialTypeView.setText(edu.xyedu_special_kind_name);
			specialTypeCode = edu.xyedu_special_type_code;
			specialTypeName = edu.xyedu_special_type_name;
			specialKindCode = edu.xyedu_special_kind_code;
			oneItemText.setText(edu.xyedu_education_name);
			oneItemValue = edu.xyedu_education_code;
			startTimeText.setText(ApplySections.shownDate(edu.start_date));
			endTimeText.setText(ApplySections.shownDate(edu.end_date));
		}
		// The entry's own columns win over the "columns" template.
		@SuppressWarnings("unchecked")
		List<FindApplyInfoResult.XyColumnForm> forms = edu != null && edu.columns != null ? edu.columns
				: (List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns");
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns), forms, new EduPickers());
	}

	/** The custom columns' pickers, with request codes 1, 5 and 6. */
	private class EduPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new EduMoreNameValClickListener(AppLy4NetEduEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new EduTreeClickListener(AppLy4NetEduEditActivity.this, form);
			}
			return new EduOneNameValClickListener(AppLy4NetEduEditActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_menu_right) {
			saveEdu();
		} else if (id == R.id.school || id == R.id.edu_special) {
			// EditTextActivity gets fromType 3 for the school and 4 for the major, with the
			// current text to start from; answers come back under codes 2 and 3.
			Intent intent = new Intent(this, EditTextActivity.class).putExtra("fromType", id == R.id.school ? 3 : 4)
					.putExtra("deflautStr", ((TextView) v).getText().toString());
			openActivityForResult(intent, id == R.id.school ? 2 : 3);
		} else if (id == R.id.edu_special_type) {
			// The tree picker is given the current kind code and shown name as the old choice.
			openActivityForResult(new Intent(this, ChooseOneCodeValFromTreeActivity.class).putExtra("fromType", 4).putExtra("title", "专业类别")
					.putExtra("oldval", specialKindCode).putExtra("oldname", specialTypeView.getText().toString()), 4);
		} else if (id == R.id.edu_education) {
			showEducations();
		} else {
			// Of the six views set up in onCreate, only the start and end views reach this branch.
			ApplySections.showDateWindow(this, v, new EduDatePickResultListener(this, v), false);
		}
	}

	private void showEducations() {
		// The degree list comes only from the cached "getEducations" JSON; with no cache or no
		// values, nothing opens.
		String cached = PrefsUtil.getString("getEducations", "");
		if (TextUtils.isEmpty(cached)) {
			return;
		}
		NameValuesResult educations = new Gson().fromJson(cached, new NameValuesCallback(this).getType());
		if (educations.getData() == null || educations.getData().values == null) {
			return;
		}
		List<String> names = new ArrayList<String>();
		for (NameValuesResult.NameVal value : educations.getData().values) {
			names.add(value.name);
		}
		// The listener gets the whole parsed result, not only the names shown.
		ApplySections.showItemWindow(this, "请选择学历", names, new EduOneItemPickResultListener(this, educations));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without data nothing is changed, whatever the result code.
		if (data == null) {
			return;
		}
		// Codes 2 and 3 do not check resultCode: any answer that carries data updates the school
		// or major. The school's code is replaced too, and is null when the answer has no "code".
		if (requestCode == 2) {
			schoolView.setText(data.getStringExtra("text"));
			schoolCode = data.getStringExtra("code");
		} else if (requestCode == 3) {
			specialView.setText(data.getStringExtra("text"));
		} else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			specialTypeView.setText(data.getStringExtra("name"));
			specialKindCode = data.getStringExtra("val");
			specialTypeCode = data.getStringExtra("val0");
			specialTypeName = data.getStringExtra("name0");
		} else if (resultCode == Activity.RESULT_OK) {
			columns.onPickerResult(data);
		}
	}

	private void saveEdu() {
		// Five fields are required; the special type is not, so its codes may be sent null.
		if (ApplySections.missing(this, schoolView, "请填写学校名称") || ApplySections.missing(this, specialView, "请填写专业")
				|| ApplySections.missing(this, oneItemText, "请选择学历") || ApplySections.missing(this, startTimeText, "请选择入学时间")
				|| ApplySections.missing(this, endTimeText, "请选择毕业时间")) {
			return;
		}
		if (columns.showMissing(this)) {
			return;
		}
		if (!canSubmit) {
			return;
		}
		canSubmit = false;
		Apply4NetEduParam param = new Apply4NetEduParam();
		param.jobId = jobId;
		param.res_id = edu == null ? 0 : edu.res_id;
		// Both ids are 0 when adding a new entry.
		param.xyedu_id = edu == null ? 0 : edu.xyedu_id;
		param.xyedu_school = schoolView.getText().toString();
		param.xyedu_school_code = schoolCode;
		param.xyedu_special = specialView.getText().toString();
		param.xyedu_special_type_code = specialTypeCode;
		param.xyedu_special_type_name = specialTypeName;
		param.xyedu_special_kind_code = specialKindCode;
		// The kind name is taken from the view, while the codes come from the fields set by the
		// tree pick.
		param.xyedu_special_kind_name = specialTypeView.getText().toString();
		param.xyedu_education_code = oneItemValue;
		param.xyedu_education_name = oneItemText.getText().toString();
		// sentDate converts the dates back from their shown form.
		param.start_date = ApplySections.sentDate(startTimeText);
		param.end_date = ApplySections.sentDate(endTimeText);
		param.columns = columns.toParam();
		new NetOperate<Apply4NetEduParam, BaseResult>(this).url(ApiEndpoints.saveEduUrl).param(param)
				.callBack(new EduSubmitCallback(this), BaseResult.class).doRequest();
	}
}
