/*
 * Shows the school-activity entries of one application form or of the résumé, chosen by fromType.
 * onCreate reads the extras and calls loadData, which queries one of two list endpoints and hands
 * the reply to a callback holding this activity. Each row in addItemViews gets click and
 * long-click listeners. The add button opens the edit screen, and an OK result from it loads the
 * list again; deleting asks first, then calls a delete endpoint.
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
import com.calrero.xy.request.param.Apply4NetDeletActiveParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindActive4ResumeResult;
import com.calrero.xy.request.result.Apply4NetFindActiveResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetActiveActivity
 * @Description: 在校活动列表：点击编辑，长按删除，添加；申请表或简历（fromType "myresume"）
 * Extras: "jobId", the section "activityForms", "fromType" and the education entries "xyEduForms".
 */
public class AppLy4NetActiveActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 0 when the extra is missing; sent with the form's list request and with every delete.
	 */
	long jobId;
	String fromType;
	FindApplyInfoResult.XySchoolActivityForm activityForms;
	List<FindApplyInfoResult.XyEdu> xyEduForms;
	List<FindApplyInfoResult.XySchoolActivity> schoolActivities;
	ViewGroup listLayout;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在校活动", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		listLayout = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		// Null when the extra is absent; onClick checks for that before reading
		// extendColumnModels.
		activityForms = (FindApplyInfoResult.XySchoolActivityForm) getIntent().getSerializableExtra("activityForms");
		// Unchecked cast of a serialized list, covered by the method's SuppressWarnings.
		xyEduForms = (List<FindApplyInfoResult.XyEdu>) getIntent().getSerializableExtra("xyEduForms");
		loadData();
	}

	private void loadData() {
		// The résumé list goes to its own endpoint with an empty parameter bean; the form list
		// sends jobId and parses a different result class.
		if (ApplySections.isResume(fromType)) {
			new NetOperate<BaseBean, Apply4NetFindActive4ResumeResult>(this).url(ApiEndpoints.findXySchoolActivityListUrl).param(new BaseBean() { })
					.callBack(new ActiveListCallback(this), Apply4NetFindActive4ResumeResult.class).doRequest();
		} else {
			Apply4NetFindEduParam param = new Apply4NetFindEduParam();
			param.jobId = jobId;
			new NetOperate<Apply4NetFindEduParam, Apply4NetFindActiveResult>(this).url(ApiEndpoints.findSchoolActivityListUrl).param(param)
					.callBack(new FindActiveCallback(this), Apply4NetFindActiveResult.class).doRequest();
		}
	}

	/** After a delete: the list and the screen that opened it load again. */
	void refreshData() {
		EventBus.getDefault().post(new FlagHolder(true));
		loadData();
	}

	/** The résumé's activities as the form's entries; a résumé names the school itself. */
	List<FindApplyInfoResult.XySchoolActivity> convertActivities(List<FindResumeResult.XySchoolActivity> activities) {
		// activities must not be null; each entry is copied field by field into a new form entry.
		List<FindApplyInfoResult.XySchoolActivity> converted = new ArrayList<FindApplyInfoResult.XySchoolActivity>();
		for (FindResumeResult.XySchoolActivity activity : activities) {
			FindApplyInfoResult.XySchoolActivity entry = new FindApplyInfoResult.XySchoolActivity();
			entry.res_id = activity.res_id;
			entry.xysa_id = activity.xysa_id;
			entry.xysa_name = activity.xysa_name;
			// The résumé's xysa_start and xysa_end become the form's start_date and end_date.
			entry.start_date = activity.xysa_start;
			entry.end_date = activity.xysa_end;
			entry.xysa_school = activity.xysa_school;
			// School id and school name both take the résumé's xysa_school value.
			entry.xysa_school_name = activity.xysa_school;
			entry.xysa_desc = activity.xysa_desc;
			converted.add(entry);
		}
		return converted;
	}

	void addItemViews() {
		for (FindApplyInfoResult.XySchoolActivity active : schoolActivities) {
			// Each row shows the name, the period built from the start and end dates, and the
			// description, with a click listener and a long-click listener that both hold the
			// entry.
			listLayout.addView(ApplySections.entryView(this, listLayout, active.xysa_name, ApplySections.period(active.start_date, active.end_date),
					active.xysa_desc, new ActiveItemClickListener(this, active), new SchoolActivityLongClickListener(this, active)));
		}
	}

	void showDeleteDialog(long activeId) {
		// The delete listener carries the entry's id; the dismiss listener gets only this
		// activity.
		ApplySections.showDeleteDialog(this, new DeleteActiveDialogListener(this, activeId), new ActiveDismissListener(this));
	}

	void deleteActive(long activeId) {
		Apply4NetDeletActiveParam param = new Apply4NetDeletActiveParam();
		param.jobId = jobId;
		param.xysa_id = activeId;
		// Picks the delete endpoint by the same fromType test as loadData; both endpoints get
		// jobId and the entry's id.
		new NetOperate<Apply4NetDeletActiveParam, BaseResult>(this)
				.url(ApplySections.isResume(fromType) ? ApiEndpoints.xySchoolActivityDeleteUrl : ApiEndpoints.deleteSchoolActivityUrl).param(param)
				.callBack(new ActiveCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// This activity is the click listener of the add button only, so this always opens the
		// editor with no entry in its extras.
		Intent intent = new Intent(this, AppLy4NetActiveEditActivity.class);
		if (activityForms != null) {
			// The form's extra columns are passed only when the section arrived.
			intent.putExtra("columns", (Serializable) activityForms.extendColumnModels);
		}
		intent.putExtra("xyEduForms", (Serializable) xyEduForms);
		intent.putExtra("jobId", jobId);
		intent.putExtra("activityForms", activityForms);
		intent.putExtra("fromType", fromType);
		openActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// requestCode is not checked, so any OK result from a screen opened for result reloads
			// the list.
			loadData();
		}
	}
}
