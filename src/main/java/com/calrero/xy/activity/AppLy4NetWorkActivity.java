/*
 * Lists the practice entries of a job's application form and handles adding, editing and deleting
 * them. loadData requests the list by jobId. addItemViews appends one row per entry in
 * practiceList, whose click edits and whose long click asks to delete. A delete goes through
 * showDeleteDialog and then deleteItem, and refreshData posts FlagHolder so the form reloads too.
 * Adding opens the editor under request code 1, and any RESULT_OK reloads.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.request.param.Apply4NetDeletWorkParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindPracticeResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: AppLy4NetWorkActivity
 * @Description: 在线申请-实践经历列表：点击编辑，长按删除，添加
 * Extras: "jobId" and the section "work", handed on to the editor.
 */
public class AppLy4NetWorkActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 0 when the intent carries no "jobId".
	 */
	long jobId;
	FindApplyInfoResult.XyPracticeExpForm work;
	/**
	 * Must be set before addItemViews, which iterates it.
	 */
	List<FindApplyInfoResult.XyPractice> practiceList;
	ViewGroup listLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "实践经历", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		listLayout = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		// Apply4NetActivity's sectionListIntent puts the section under this name.
		work = (FindApplyInfoResult.XyPracticeExpForm) getIntent().getSerializableExtra("work");
		loadData();
	}

	private void loadData() {
		Apply4NetFindEduParam param = new Apply4NetFindEduParam();
		param.jobId = jobId;
		new NetOperate<Apply4NetFindEduParam, Apply4NetFindPracticeResult>(this).url(ApiEndpoints.findPracticeListUrl).param(param)
				.callBack(new PracticeListCallback(this), Apply4NetFindPracticeResult.class).doRequest();
	}

	/** After a delete: the list and the entry screen load again. */
	void refreshData() {
		EventBus.getDefault().post(new FlagHolder(true));
		loadData();
	}

	void addItemViews() {
		// Rows are appended; rows already in listLayout are not removed here.
		for (FindApplyInfoResult.XyPractice practice : practiceList) {
			// Each row shows the company, then the start–end period, then the title and department
			// joined.
			listLayout.addView(ApplySections.entryView(this, listLayout, practice.xypra_compname,
					ApplySections.period(practice.xypra_start, practice.xypra_end), ApplySections.join(practice.xypra_title, practice.xypra_dept),
					new PracticeEditClickListener(this, practice), new PracticeLongClickListener(this, practice)));
		}
	}

	void showDeleteDialog(long practiceId) {
		ApplySections.showDeleteDialog(this, new ConfirmDeleteWorkListener(this, practiceId), new DismissWorkDialogListener(this));
	}

	void deleteItem(long practiceId) {
		Apply4NetDeletWorkParam param = new Apply4NetDeletWorkParam();
		param.jobId = jobId;
		// The delete names both the job and the entry.
		param.xypra_id = practiceId;
		new NetOperate<Apply4NetDeletWorkParam, BaseResult>(this).url(ApiEndpoints.deletePracticeExpUrl).param(param)
				.callBack(new WorkRefreshCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, AppLy4NetWorkEditActivity.class);
		// With no section the editor receives null columns and shows none.
		intent.putExtra("columns", (Serializable) (work == null ? null : work.extendColumnModels));
		intent.putExtra("work", work);
		intent.putExtra("jobId", jobId);
		// No "practice" extra is passed, so the editor starts a new entry.
		openActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
