/*
 * Edits one practice entry, new or given as "practice", for a job's application form. Text fields
 * are typed directly, the job category comes from the cached dictionary, and the dates come from
 * date windows. The custom columns are built by ApplyColumns with WorkPickers and receive the
 * picker results. savePractice checks the required fields and columns, guards against a second
 * send, and posts Apply4NetWorkParam to the save endpoint.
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
import com.calrero.xy.request.param.Apply4NetWorkParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * ClassName: AppLy4NetWorkEditActivity
 * @Description: 在线申请-编辑实践经历（公司、部门、岗位、职位类别、起止时间、描述及企业自定义字段）
 * Extras: "jobId", the section "work", its "columns" and, to edit one, the entry "practice". The job
 * categories come from the dictionary cached under "getDectionary"; the custom columns' pickers
 * answer under request codes 1, 2 and 3.
 */
public class AppLy4NetWorkEditActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	/**
	 * Cleared when a save request is sent, so later taps on 保存 send nothing until it is set true
	 * again.
	 */
	boolean submitEnabled = true;
	TextView startTimeView;
	TextView endTimeView;
	/** 职位类别 and its code */
	TextView jobTitleView;
	/**
	 * Null for a new entry; it is sent as xypra_industry next to the shown name.
	 */
	String jobTitleVal;
	private FindApplyInfoResult.XyPractice practice;
	private EditText companyEdit;
	private EditText deptEdit;
	private EditText titleEdit;
	private EditText descEdit;
	private ApplyColumns columns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "实践经历", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_work_edit);
		companyEdit = (EditText) findViewById(R.id.entry_name);
		deptEdit = (EditText) findViewById(R.id.work_dept);
		titleEdit = (EditText) findViewById(R.id.work_title);
		descEdit = (EditText) findViewById(R.id.entry_desc);
		jobTitleView = (TextView) findViewById(R.id.work_job_title);
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		jobTitleView.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		// A null practice means a new entry, sent with ids 0.
		practice = (FindApplyInfoResult.XyPractice) getIntent().getSerializableExtra("practice");
		if (practice != null) {
			companyEdit.setText(practice.xypra_compname);
			deptEdit.setText(practice.xypra_dept);
			titleEdit.setText(practice.xypra_title);
			jobTitleView.setText(practice.xypra_industry_name);
			jobTitleVal = practice.xypra_industry;
			startTimeView.setText(ApplySections.shownDate(practice.xypra_start));
			endTimeView.setText(ApplySections.shownDate(practice.xypra_end));
			descEdit.setText(practice.xypra_workdesc);
		}
		@SuppressWarnings("unchecked")
		List<FindApplyInfoResult.XyColumnForm> forms = (List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns");
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns), forms, new WorkPickers());
	}

	/** The custom columns' pickers, with request codes 1, 2 and 3. */
	private class WorkPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			// A MULTI column gets the multi chooser and its value view, and a TREE column gets the
			// tree chooser alone. Any other type gets the single chooser.
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new ChooseMoreNameValClickListener(AppLy4NetWorkEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new OpenWorkTreeChooserClickListener(AppLy4NetWorkEditActivity.this, form);
			}
			return new ChooseNameValClickListener2(AppLy4NetWorkEditActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_menu_right) {
			savePractice();
		} else if (id == R.id.work_job_title) {
			// With no dictionary cached under "getDectionary", the tap does nothing.
			String cached = PrefsUtil.getString("getDectionary", "");
			if (!TextUtils.isEmpty(cached)) {
				// DictionaryResultCallback's getType gives Gson the Type to build the result; the
				// parsed set is handed to the select listener along with the names shown.
				GetDectionarySetResult dictionary = new Gson().fromJson(cached, new DictionaryResultCallback(this).getType());
				ApplySections.showItemWindow(this, "请选择职位类别", ApplySections.names(dictionary.data.jobTitleCategorys),
						new JobTitleSelectListener(this, dictionary));
			}
		} else if (id == R.id.tv_start_time) {
			ApplySections.showDateWindow(this, v, new DateSelectListener(this, v), true);
		} else {
			ApplySections.showDateWindow(this, v, new WorkDateSelectListener(this, v), true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// The request code is not checked; every RESULT_OK result goes to the columns.
			columns.onPickerResult(data);
		}
	}

	private void savePractice() {
		// Company, title and both dates are required, while department and description may stay
		// empty; the first missing one shows its message and stops.
		if (ApplySections.missing(this, companyEdit, "请填写公司名称") || ApplySections.missing(this, titleEdit, "请填写实习岗位")
				|| ApplySections.missing(this, startTimeView, "请选择开始时间") || ApplySections.missing(this, endTimeView, "请选择结束时间")) {
			return;
		}
		if (columns.showMissing(this)) {
			return;
		}
		// The guard comes after validation, so a failed validation never blocks a later save.
		if (!submitEnabled) {
			return;
		}
		submitEnabled = false;
		Apply4NetWorkParam param = new Apply4NetWorkParam();
		param.jobId = jobId;
		// With no practice both ids are 0, unlike the duty editor, which sends null for a new
		// entry.
		param.res_id = practice == null ? 0 : practice.res_id;
		param.xypra_id = practice == null ? 0 : practice.xypra_id;
		param.xypra_compname = companyEdit.getText().toString().trim();
		param.xypra_dept = deptEdit.getText().toString().trim();
		param.xypra_title = titleEdit.getText().toString().trim();
		param.xypra_industry = jobTitleVal;
		// The shown category text is sent even when no category was picked, in which case it is
		// empty and jobTitleVal is null.
		param.xypra_industry_name = jobTitleView.getText().toString();
		param.xypra_start = ApplySections.sentDate(startTimeView);
		param.xypra_end = ApplySections.sentDate(endTimeView);
		param.xypra_workdesc = descEdit.getText().toString().trim();
		param.columns = columns.toParam();
		new NetOperate<Apply4NetWorkParam, BaseResult>(this).url(ApiEndpoints.savePracticeExpUrl).param(param)
				.callBack(new SubmitWorkCallback(this), BaseResult.class).doRequest();
	}
}
