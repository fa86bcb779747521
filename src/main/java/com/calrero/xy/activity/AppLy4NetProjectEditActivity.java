/*
 * Adds or edits one project entry for a job application or a résumé. When a "project" extra is
 * present, onCreate fills the views from it and keeps its trade code in selectedVal. The trade is
 * chosen from the cached dictionary, the dates from date windows, and custom columns through
 * ApplyColumns, whose pickers answer in onActivityResult. saveProject checks the required fields
 * and columns, then sends once, guarded by canSubmit. The résumé and application endpoints take
 * different parameter shapes.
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
import com.calrero.xy.request.param.Apply4NetProjectParam;
import com.calrero.xy.request.param.Apply4NetResumeProjectParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * ClassName: AppLy4NetProjectEditActivity
 * @Description: 编辑项目经历（名称、角色、项目行业、起止时间、描述；申请表另有企业自定义字段）
 * Extras: "jobId", "projectForm", its "columns", "fromType" ("myresume": saved to the résumé) and,
 * to edit one, the entry "project". The project trades come from the dictionary cached under
 * "getDectionary"; the custom columns' pickers answer under request codes 1, 2 and 3.
 */
public class AppLy4NetProjectEditActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	String fromType;
	/**
	 * Cleared just before a request is sent, so later taps on save return early while that flag
	 * stays false.
	 */
	boolean canSubmit = true;
	TextView startTimeView;
	TextView endTimeView;
	/** code of the project trade shown */
	String selectedVal;
	private FindApplyInfoResult.XyProjectExp project;
	private EditText nameEdit;
	private EditText roleEdit;
	private EditText descEdit;
	private TextView dimensionView;
	private ApplyColumns columns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "项目经历", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_project_edit);
		nameEdit = (EditText) findViewById(R.id.entry_name);
		roleEdit = (EditText) findViewById(R.id.project_role);
		descEdit = (EditText) findViewById(R.id.entry_desc);
		dimensionView = (TextView) findViewById(R.id.project_dimension);
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		dimensionView.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		project = (FindApplyInfoResult.XyProjectExp) getIntent().getSerializableExtra("project");
		if (project != null) {
			nameEdit.setText(project.xyproj_name);
			roleEdit.setText(project.xyproj_role);
			dimensionView.setText(project.xyproj_dimensions_name);
			// Restoring the code lets an unchanged trade be sent again without reopening the
			// picker.
			selectedVal = project.xyproj_dimensions_code;
			// The views hold dates in their shown form; sentDate turns them back when the entry is
			// sent.
			startTimeView.setText(ApplySections.shownDate(project.start_date));
			endTimeView.setText(ApplySections.shownDate(project.end_date));
			descEdit.setText(project.xyproj_desc);
		}
		// The cast is unchecked. The list is null when the list screen had no form to pass.
		@SuppressWarnings("unchecked")
		List<FindApplyInfoResult.XyColumnForm> forms = (List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns");
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns), forms, new ProjectPickers());
		ApplySections.loadDictionary(this);
	}

	/** The custom columns' pickers, with request codes 1, 2 and 3. */
	private class ProjectPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			if (ApplyColumns.MULTI.equals(form.type)) {
				// Only the multi-choice listener gets the value view; the tree listener gets just
				// the column form.
				return new ProjectEditMultiClickListener(AppLy4NetProjectEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new ProjectEditTreeClickListener(AppLy4NetProjectEditActivity.this, form);
			}
			return new OpenNameValChooserListener(AppLy4NetProjectEditActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_menu_right) {
			saveProject();
		} else if (id == R.id.project_dimension) {
			// The cached dictionary is parsed again on each tap; with an empty cache the tap does
			// nothing.
			String cached = PrefsUtil.getString("getDectionary", "");
			if (!TextUtils.isEmpty(cached)) {
				GetDectionarySetResult dictionary = new Gson().fromJson(cached, new ProjectEditDictionaryRequestCallback(this).getType());
				// The shown names and the list given to ChooseNameValResult come from the same
				// projDimensions, so an index in one matches the other.
				ApplySections.showItemWindow(this, "请选择项目行业", ApplySections.names(dictionary.data.projDimensions),
						new ChooseNameValResult(this, dimensionView, dictionary.data.projDimensions));
			}
		} else if (id == R.id.tv_start_time) {
			// Start and end use different result listeners but the same final flag true, unlike
			// the reward date, which passes false.
			ApplySections.showDateWindow(this, v, new ProjectDateRangeResultListener(this, v), true);
		} else {
			// Every id not matched above ends here. Besides tv_end_time, this listener is set only
			// on the views handled earlier, so only the end date arrives here.
			ApplySections.showDateWindow(this, v, new ProjectEndDateResultListener(this, v), true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// requestCode is ignored, so all three pickers' OK results go to the columns alike.
			columns.onPickerResult(data);
		}
	}

	private void saveProject() {
		// The || chain stops at the first check that returns true: name, then start date, then end
		// date. Role, trade and description are optional.
		if (ApplySections.missing(this, nameEdit, "请填写项目名称") || ApplySections.missing(this, startTimeView, "请选择开始时间")
				|| ApplySections.missing(this, endTimeView, "请选择结束时间")) {
			return;
		}
		if (columns.showMissing(this)) {
			return;
		}
		// The guard comes after validation, so a rejected form never locks the button.
		if (!canSubmit) {
			return;
		}
		canSubmit = false;
		// A null id means a new entry; when editing, the existing id is sent back.
		Long projectId = project == null ? null : project.xyproj_id;
		// The résumé request carries no jobId, trade name or custom columns, and uses its own
		// field names such as xyproj_dimension and xyproj_start.
		if (ApplySections.isResume(fromType)) {
			Apply4NetResumeProjectParam param = new Apply4NetResumeProjectParam();
			param.xyproj_id = projectId;
			param.xyproj_name = nameEdit.getText().toString().trim();
			param.xyproj_role = roleEdit.getText().toString().trim();
			// Null when no trade was ever chosen or loaded.
			param.xyproj_dimension = selectedVal;
			param.xyproj_start = ApplySections.sentDate(startTimeView);
			param.xyproj_end = ApplySections.sentDate(endTimeView);
			param.xyproj_desc = descEdit.getText().toString().trim();
			new NetOperate<Apply4NetResumeProjectParam, BaseResult>(this).url(ApiEndpoints.xyProjectExpUpdateOrAddUrl).param(param)
					.callBack(new ProjectEditSaveCallback(this), BaseResult.class).doRequest();
			return;
		}
		Apply4NetProjectParam param = new Apply4NetProjectParam();
		param.jobId = jobId;
		param.xyproj_id = projectId;
		param.xyproj_name = nameEdit.getText().toString().trim();
		param.xyproj_role = roleEdit.getText().toString().trim();
		param.xyproj_dimensions_code = selectedVal;
		// The application request also sends the shown trade name next to its code.
		param.xyproj_dimensions_name = dimensionView.getText().toString();
		param.start_date = ApplySections.sentDate(startTimeView);
		param.end_date = ApplySections.sentDate(endTimeView);
		param.xyproj_desc = descEdit.getText().toString().trim();
		param.columns = columns.toParam();
		new NetOperate<Apply4NetProjectParam, BaseResult>(this).url(ApiEndpoints.saveProjectExpUrl).param(param)
				.callBack(new ProjectEditSubmitCallback(this), BaseResult.class).doRequest();
	}
}
