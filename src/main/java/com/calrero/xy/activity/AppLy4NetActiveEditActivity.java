/*
 * Edits one school-activity entry, either for a job application or for the résumé. onCreate fills
 * the name, school, date and description views from the "active" extra when it is present. It then
 * hands the resolved column list to ApplyColumns, which lays out the custom fields and asks
 * ActivePickers for each one's click listener. Taps on the school and date views open pickers, and
 * column picker answers come back through onActivityResult. The action bar's save button runs
 * saveActive, which validates the form and then sends one of two request shapes depending on
 * fromType.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetActive4ResumeParam;
import com.calrero.xy.request.param.Apply4NetActiveParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.List;

/**
 * ClassName: AppLy4NetActiveEditActivity
 * @Description: 编辑在校活动（名称、学校、起止时间、描述；申请表另有企业自定义字段）
 * Extras: "jobId", "activityForms", its "columns", "fromType" ("myresume": saved to the résumé), the
 * education entries "xyEduForms" (the schools to pick from) and, to edit one, the entry "active".
 * The custom columns' pickers answer under request codes 1, 2 and 3.
 */
public class AppLy4NetActiveEditActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	String fromType;
	/**
	 * Guards against sending twice: saveActive sets it false just before a request and returns
	 * early while it is false. Nothing in this class sets it back to true.
	 */
	boolean canSubmit = true;
	TextView startTimeView;
	TextView endTimeView;
	private List<FindApplyInfoResult.XyEdu> eduList;
	private FindApplyInfoResult.XySchoolActivity active;
	private EditText nameEdit;
	private EditText descEdit;
	private TextView schoolView;
	private ApplyColumns columns;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在校活动", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_active_edit);
		nameEdit = (EditText) findViewById(R.id.entry_name);
		descEdit = (EditText) findViewById(R.id.entry_desc);
		schoolView = (TextView) findViewById(R.id.school);
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		schoolView.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		// May be null when the extra is absent; the school tap in onClick then does nothing.
		eduList = (List<FindApplyInfoResult.XyEdu>) getIntent().getSerializableExtra("xyEduForms");
		active = (FindApplyInfoResult.XySchoolActivity) getIntent().getSerializableExtra("active");
		List<FindApplyInfoResult.XyColumnForm> forms = (List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns");
		if (active != null) {
			nameEdit.setText(active.xysa_name);
			schoolView.setText(active.xysa_school_name);
			startTimeView.setText(ApplySections.shownDate(active.start_date));
			endTimeView.setText(ApplySections.shownDate(active.end_date));
			descEdit.setText(active.xysa_desc);
			// An entry that carries its own columns wins over the section's template; otherwise
			// the template from the "columns" extra is used.
			forms = active.columns != null ? active.columns : forms;
		}
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns), forms, new ActivePickers());
	}

	/** The custom columns' pickers, with request codes 1, 2 and 3. */
	private class ActivePickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			// Picker choice by column type: MULTI gets a multi-choice listener bound to the value
			// view, and TREE gets a listener without the value view. Every other type, including a
			// null type, gets the single-item listener.
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new ChooseMoreClickListener2(AppLy4NetActiveEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new ChooseFormClickListener(AppLy4NetActiveEditActivity.this, form);
			}
			return new FormItemClickListener(AppLy4NetActiveEditActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_menu_right) {
			saveActive();
		} else if (id == R.id.school && eduList != null) {
			ApplySections.showItemWindow(this, "请选择学校", ApplySections.schools(eduList), new ChooseOneItemResultListener2(this, schoolView));
		} else if (id == R.id.tv_start_time) {
			// Start and end use different listener classes, and each is given the tapped view.
			ApplySections.showDateWindow(this, v, new DateChooserResultListener(this, v), true);
		} else if (id == R.id.tv_end_time) {
			ApplySections.showDateWindow(this, v, new DateChooserListener(this, v), true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so every RESULT_OK answer is treated as a column
		// picker's answer.
		if (resultCode == Activity.RESULT_OK) {
			columns.onPickerResult(data);
		}
	}


	private void saveActive() {
		// The checks run in the order name, school, start, end, and the || stops at the first one
		// that reports missing, so only that field's message is passed.
		if (ApplySections.missing(this, nameEdit, "请填写活动名称") || ApplySections.missing(this, schoolView, "请选择学校")
				|| ApplySections.missing(this, startTimeView, "请选择开始时间") || ApplySections.missing(this, endTimeView, "请选择结束时间")) {
			return;
		}
		// Custom columns are checked only after all fixed fields pass.
		if (columns.showMissing(this)) {
			return;
		}
		// Validation runs before this guard, so a tap while a request is pending still reports
		// empty fields but sends nothing.
		if (!canSubmit) {
			return;
		}
		canSubmit = false;
		// Null for a new entry, otherwise the edited entry's id; it is sent in either branch.
		Long activeId = active == null ? null : active.xysa_id;
		// In the résumé branch the school's shown name fills both xysa_school and
		// xysa_school_name, and the dates go in xysa_start and xysa_end. Neither jobId nor the
		// custom columns are sent.
		if (ApplySections.isResume(fromType)) {
			Apply4NetActive4ResumeParam param = new Apply4NetActive4ResumeParam();
			param.xysa_id = activeId;
			param.xysa_name = nameEdit.getText().toString().trim();
			param.xysa_school = schoolView.getText().toString();
			param.xysa_school_name = schoolView.getText().toString();
			param.xysa_start = ApplySections.sentDate(startTimeView);
			param.xysa_end = ApplySections.sentDate(endTimeView);
			param.xysa_desc = descEdit.getText().toString().trim();
			new NetOperate<Apply4NetActive4ResumeParam, BaseResult>(this).url(ApiEndpoints.xySchoolActivityUpdateOrAddUrl).param(param)
					.callBack(new ActiveEditSubmitCallback(this), BaseResult.class).doRequest();
			return;
		}
		Apply4NetActiveParam param = new Apply4NetActiveParam();
		param.jobId = jobId;
		param.xysa_id = activeId;
		param.xysa_name = nameEdit.getText().toString().trim();
		// In the job branch the school code is looked up in eduList by the shown school name,
		// while the name itself goes in xysa_school_name.
		param.xysa_school = ApplySections.schoolCode(eduList, schoolView.getText().toString());
		param.xysa_school_name = schoolView.getText().toString();
		param.start_date = ApplySections.sentDate(startTimeView);
		param.end_date = ApplySections.sentDate(endTimeView);
		param.xysa_desc = descEdit.getText().toString().trim();
		param.columns = columns.toParam();
		new NetOperate<Apply4NetActiveParam, BaseResult>(this).url(ApiEndpoints.saveSchoolActivityUrl).param(param)
				.callBack(new AppLy4NetActiveSubmitCallback(this), BaseResult.class).doRequest();
	}
}
