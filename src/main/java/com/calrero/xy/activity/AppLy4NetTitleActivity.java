/*
 * Lists the school duties of either a job's application form or the résumé, chosen by fromType
 * through ApplySections.isResume. loadData picks the endpoint and result type for that case.
 * convertDuties maps the résumé's duty shape into the form's entry type, and createDutyView builds
 * a row whose click edits the duty and whose long click asks to delete it. A delete runs
 * showDelete, then deleteItem, whose endpoint also follows fromType. Adding opens the editor under
 * request code 1, and any RESULT_OK reloads the list.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.request.param.Apply4NetDeletTitleParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindTitle4ResumeResult;
import com.calrero.xy.request.result.Apply4NetFindTitleResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetTitleActivity
 * @Description: 在校职务列表：点击编辑，长按删除，添加；申请表或简历（fromType "myresume"）
 * Extras: "jobId", the section "dutyForm", "fromType" and the education entries "xyEduForms" the
 * editor picks the school from.
 */
public class AppLy4NetTitleActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 0 when the intent carries no "jobId".
	 */
	long jobId;
	String fromType;
	FindApplyInfoResult.XySchoolDutyForm dutyForm;
	/**
	 * Handed unchanged to the editor as its list of schools.
	 */
	List<FindApplyInfoResult.XyEdu> xyEduForms;
	List<FindApplyInfoResult.XySchoolDuty> dutyList;
	ViewGroup listLayout;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在校职务", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		listLayout = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		dutyForm = (FindApplyInfoResult.XySchoolDutyForm) getIntent().getSerializableExtra("dutyForm");
		// Apply4NetActivity puts this extra as the form's education entries (a Serializable list),
		// hence the unchecked cast.
		xyEduForms = (List<FindApplyInfoResult.XyEdu>) getIntent().getSerializableExtra("xyEduForms");
		loadData();
	}

	private void loadData() {
		// The résumé list is requested with an empty anonymous BaseBean, so no jobId is sent; the
		// form list is requested by jobId.
		if (ApplySections.isResume(fromType)) {
			new NetOperate<BaseBean, Apply4NetFindTitle4ResumeResult>(this).url(ApiEndpoints.findXySchoolDutyListUrl).param(new BaseBean() { })
					.callBack(new EduListCallback(this), Apply4NetFindTitle4ResumeResult.class).doRequest();
		} else {
			Apply4NetFindEduParam param = new Apply4NetFindEduParam();
			param.jobId = jobId;
			new NetOperate<Apply4NetFindEduParam, Apply4NetFindTitleResult>(this).url(ApiEndpoints.findSchoolDutyListUrl).param(param)
					.callBack(new TitleListCallback(this), Apply4NetFindTitleResult.class).doRequest();
		}
	}

	/** After a delete: the list and the screen that opened it load again. */
	void refreshData() {
		// FlagHolder(true) is the event Apply4NetActivity reloads its form on, so the section's
		// state there follows the delete.
		EventBus.getDefault().post(new FlagHolder(true));
		loadData();
	}

	/** The résumé's duties as the form's entries; a résumé names the school itself. */
	List<FindApplyInfoResult.XySchoolDuty> convertDuties(List<FindResumeResult.XySchoolDuty> duties) {
		List<FindApplyInfoResult.XySchoolDuty> converted = new ArrayList<FindApplyInfoResult.XySchoolDuty>();
		// The résumé names the duty code xysd_duty and the dates xysd_start/xysd_end; they are
		// copied into the form's field names.
		for (FindResumeResult.XySchoolDuty duty : duties) {
			FindApplyInfoResult.XySchoolDuty entry = new FindApplyInfoResult.XySchoolDuty();
			entry.res_id = duty.res_id;
			entry.xysd_id = duty.xysd_id;
			entry.xysd_duty_code = duty.xysd_duty;
			entry.xysd_duty_name = duty.xysd_duty_name;
			entry.start_date = duty.xysd_start;
			entry.end_date = duty.xysd_end;
			entry.xysd_school = duty.xysd_school;
			// The résumé keeps the school as text, so the same value fills both the code and the
			// name.
			entry.xysd_school_name = duty.xysd_school;
			entry.xysd_desc = duty.xysd_desc;
			converted.add(entry);
		}
		return converted;
	}

	View createDutyView(FindApplyInfoResult.XySchoolDuty duty) {
		// The second line is the period built from the two dates, and the third is the
		// description.
		return ApplySections.entryView(this, listLayout, duty.xysd_duty_name, ApplySections.period(duty.start_date, duty.end_date),
				duty.xysd_desc, new TitleEditClickListener(this, duty), new TitleDeleteLongClickListener(this, duty));
	}

	void showDelete(long dutyId) {
		ApplySections.showDeleteDialog(this, new ConfirmDeleteTitleListener(this, dutyId), new DismissDialogListener4(this));
	}

	void deleteItem(long dutyId) {
		Apply4NetDeletTitleParam param = new Apply4NetDeletTitleParam();
		param.jobId = jobId;
		// Both jobId and the duty's id are sent; in the résumé case jobId is whatever the intent
		// gave, 0 if none.
		param.xysd_id = dutyId;
		new NetOperate<Apply4NetDeletTitleParam, BaseResult>(this)
				.url(ApplySections.isResume(fromType) ? ApiEndpoints.xySchoolDutyDeleteUrl : ApiEndpoints.deleteSchoolDutyUrl).param(param)
				.callBack(new TitleRefreshCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// Only entry_add is wired to this method, so the editor always opens without a "duty"
		// extra, meaning a new entry.
		Intent intent = new Intent(this, AppLy4NetTitleEditActivity.class);
		if (dutyForm != null) {
			// Without a section the "columns" extra is left out and the editor's ApplyColumns
			// receives null.
			intent.putExtra("columns", (Serializable) dutyForm.extendColumnModels);
		}
		intent.putExtra("xyEduForms", (Serializable) xyEduForms);
		intent.putExtra("fromType", fromType);
		intent.putExtra("dutyForm", dutyForm);
		intent.putExtra("jobId", jobId);
		openActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; any RESULT_OK reloads the list.
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
