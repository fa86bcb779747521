/*
 * Edits one school duty, new or given as "duty". The duty and school come from pop-up lists, fed
 * by the cached dictionary and by eduList, and the dates come from date windows. The custom
 * columns are built by ApplyColumns with TitlePickers, and picker results are handed back to it.
 * saveDuty checks the required fields and columns first. It then sends either the résumé
 * parameters to the update-or-add endpoint or the form parameters, with jobId and columns, to the
 * save endpoint.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetTitle4ResumeParam;
import com.calrero.xy.request.param.Apply4NetTitleParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * ClassName: AppLy4NetTitleEditActivity
 * @Description: 编辑在校职务（职务、学校、起止时间、描述；申请表另有企业自定义字段）
 * Extras: "jobId", "dutyForm", its "columns", "fromType" ("myresume": saved to the résumé), the
 * education entries "xyEduForms" (the schools to pick from) and, to edit one, the entry "duty". The
 * duties come from the dictionary cached under "getDectionary"; the custom columns' pickers answer
 * under request codes 1, 2 and 4.
 */
public class AppLy4NetTitleEditActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	String fromType;
	/**
	 * Cleared when a save request is sent, so later taps on 保存 send nothing until it is set true
	 * again.
	 */
	boolean canSubmit = true;
	TextView startTimeView;
	TextView endTimeView;
	List<FindApplyInfoResult.XyEdu> eduList;
	GetDectionarySetResult dictionarySet;
	/**
	 * The codes sent alongside the shown names; they are prefilled from the edited duty and stay
	 * null for a new one until set elsewhere.
	 */
	String schoolCode;
	String dutyCode;
	private FindApplyInfoResult.XySchoolDuty duty;
	private TextView dutyView;
	private TextView schoolView;
	private EditText descEdit;
	private ApplyColumns columns;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在校职务", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_title_edit);
		dutyView = (TextView) findViewById(R.id.job_name);
		schoolView = (TextView) findViewById(R.id.school);
		descEdit = (EditText) findViewById(R.id.entry_desc);
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		// The four pickers share onClick, which tells them apart by view id.
		for (View view : new View[] { dutyView, schoolView, startTimeView, endTimeView }) {
			view.setOnClickListener(this);
		}
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		eduList = (List<FindApplyInfoResult.XyEdu>) getIntent().getSerializableExtra("xyEduForms");
		// A null duty means a new entry; saveDuty then sends a null xysd_id.
		duty = (FindApplyInfoResult.XySchoolDuty) getIntent().getSerializableExtra("duty");
		if (duty != null) {
			dutyView.setText(duty.xysd_duty_name);
			dutyCode = duty.xysd_duty_code;
			schoolView.setText(duty.xysd_school_name);
			schoolCode = duty.xysd_school;
			// Stored dates pass through ApplySections.shownDate for display, and saveDuty reads
			// them back with ApplySections.sentDate.
			startTimeView.setText(ApplySections.shownDate(duty.start_date));
			endTimeView.setText(ApplySections.shownDate(duty.end_date));
			descEdit.setText(duty.xysd_desc);
		}
		// The "columns" extra is null when the list screen had no section to take them from.
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns),
				(List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns"), new TitlePickers());
		ApplySections.loadDictionary(this);
	}

	/** The custom columns' pickers, with request codes 1, 2 and 4. */
	private class TitlePickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			// A MULTI column gets the multi chooser and its value view, and a TREE column gets the
			// tree chooser without it. Every other type gets the single chooser.
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new OpenMultiChooserClickListener(AppLy4NetTitleEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new OpenTreeChooserClickListener(AppLy4NetTitleEditActivity.this, form);
			}
			return new OpenSingleChooserClickListener(AppLy4NetTitleEditActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_menu_right) {
			saveDuty();
		} else if (id == R.id.school && eduList != null) {
			ApplySections.showItemWindow(this, "请选择学校", ApplySections.schools(eduList), new SchoolJobSelectListener(this, schoolView));
		} else if (id == R.id.job_name) {
			// The duty list opens only when a dictionary is cached under "getDectionary"; with an
			// empty cache the tap does nothing.
			String cached = PrefsUtil.getString("getDectionary", "");
			if (!TextUtils.isEmpty(cached)) {
				// DictionarySetCallback2's getType supplies the generic Type that Gson needs to
				// build GetDectionarySetResult; the parsed set stays in dictionarySet.
				dictionarySet = new Gson().fromJson(cached, new DictionarySetCallback2(this).getType());
				ApplySections.showItemWindow(this, "请选择职务", ApplySections.names(dictionarySet.data.schoolDutys),
						new SchoolJobSelectListener(this, dutyView));
			}
		} else if (id == R.id.tv_start_time) {
			ApplySections.showDateWindow(this, v, new DateChangeListener(this, v), true);
		} else if (id == R.id.tv_end_time) {
			// The end date uses a different listener from the start date.
			ApplySections.showDateWindow(this, v, new DateRangeResultListener(this, v), true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// The request code is not checked here; every RESULT_OK result goes to the columns.
			columns.onPickerResult(data);
		}
	}

	private void saveDuty() {
		// The checks short-circuit in the order duty, school, start, end, so only the first
		// missing field shows its message.
		if (ApplySections.missing(this, dutyView, "请选择职务") || ApplySections.missing(this, schoolView, "请选择学校")
				|| ApplySections.missing(this, startTimeView, "请选择开始时间") || ApplySections.missing(this, endTimeView, "请选择结束时间")) {
			return;
		}
		if (columns.showMissing(this)) {
			return;
		}
		// The guard comes after validation, so a failed validation never blocks a later save.
		if (!canSubmit) {
			return;
		}
		canSubmit = false;
		Long dutyId = duty == null ? null : duty.xysd_id;
		if (ApplySections.isResume(fromType)) {
			Apply4NetTitle4ResumeParam param = new Apply4NetTitle4ResumeParam();
			param.xysd_id = dutyId;
			param.xysd_duty = dutyCode;
			param.xysd_duty_name = dutyView.getText().toString();
			// The résumé keeps the school as text, so the shown name is sent as both code and
			// name; convertDuties in the list screen reads both back from xysd_school.
			param.xysd_school = schoolView.getText().toString();
			param.xysd_school_name = schoolView.getText().toString();
			param.xysd_start = ApplySections.sentDate(startTimeView);
			param.xysd_end = ApplySections.sentDate(endTimeView);
			// Only the description is trimmed; the picked texts are sent as shown.
			param.xysd_desc = descEdit.getText().toString().trim();
			new NetOperate<Apply4NetTitle4ResumeParam, BaseResult>(this).url(ApiEndpoints.xySchoolDutyUpdateOrAddUrl).param(param)
					.callBack(new TitleSubmitResultCallback(this), BaseResult.class).doRequest();
			return;
		}
		Apply4NetTitleParam param = new Apply4NetTitleParam();
		param.jobId = jobId;
		param.xysd_id = dutyId;
		param.xysd_duty_code = dutyCode;
		param.xysd_duty_name = dutyView.getText().toString();
		// The form sends the stored school code, unlike the résumé branch.
		param.xysd_school = schoolCode;
		param.xysd_school_name = schoolView.getText().toString();
		param.start_date = ApplySections.sentDate(startTimeView);
		param.end_date = ApplySections.sentDate(endTimeView);
		param.xysd_desc = descEdit.getText().toString().trim();
		// Custom columns are sent only with the form.
		param.columns = columns.toParam();
		new NetOperate<Apply4NetTitleParam, BaseResult>(this).url(ApiEndpoints.saveSchoolDutyUrl).param(param)
				.callBack(new TitleSubmitCallback(this), BaseResult.class).doRequest();
	}
}
