/*
 * Shows the education entries of an application and keeps them current. loadData fetches them for
 * jobId, and EduRefreshCallback receives the result. getView builds one row per entry, with a tap
 * to edit and a long press that leads to showDeleteDialog and then deleteEdu. The add button opens
 * the editor for a new entry under request code 2, and an OK answer reloads the list.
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
import com.calrero.xy.request.param.Apply4NetDeletEduParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindEduResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: AppLy4NetEduActivity
 * @Description: 在线申请-教育经历列表：点击编辑，长按删除，添加
 * Extras: "jobId" and the section "EDUS", handed on to the editor.
 */
public class AppLy4NetEduActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	FindApplyInfoResult.XyEduForm edus;
	List<FindApplyInfoResult.XyEdu> eduList;
	ViewGroup eduContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No right button and no listener are set, so onClick is reached only from the add button.
		ActionBarHelper.setupActionBar(this, getActionBar(), "教育经历", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		eduContainer = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		// May be null; the editor then gets null columns.
		edus = (FindApplyInfoResult.XyEduForm) getIntent().getSerializableExtra("EDUS");
		loadData();
	}

	private void loadData() {
		Apply4NetFindEduParam param = new Apply4NetFindEduParam();
		param.jobId = jobId;
		new NetOperate<Apply4NetFindEduParam, Apply4NetFindEduResult>(this).url(ApiEndpoints.findEduListUrl).param(param)
				.callBack(new EduRefreshCallback(this), Apply4NetFindEduResult.class).doRequest();
	}

	/** After a delete: the list and the entry screen load again. */
	void refreshData() {
		// FlagHolder(true) is posted on the event bus before the list request starts.
		EventBus.getDefault().post(new FlagHolder(true));
		loadData();
	}

	View getView(FindApplyInfoResult.XyEdu edu) {
		// Each row shows the school, the start–end period, and the major joined with the degree
		// name; both listeners keep the entry.
		return ApplySections.entryView(this, eduContainer, edu.xyedu_school, ApplySections.period(edu.start_date, edu.end_date),
				ApplySections.join(edu.xyedu_special, edu.xyedu_education_name), new EduEditClickListener(this, edu), new EduLongClickListener(this, edu));
	}

	void showDeleteDialog(long eduId) {
		ApplySections.showDeleteDialog(this, new EduDeleteClickListener(this, eduId), new EduDismissClickListener(this));
	}

	void deleteEdu(long eduId) {
		Apply4NetDeletEduParam param = new Apply4NetDeletEduParam();
		param.jobId = jobId;
		// The delete is keyed by the entry's xyedu_id together with jobId; EduReloadCallback
		// handles the answer.
		param.xyedu_id = eduId;
		new NetOperate<Apply4NetDeletEduParam, BaseResult>(this).url(ApiEndpoints.deleteEduUrl).param(param)
				.callBack(new EduReloadCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// No "edu" extra is set, so the editor opens empty for a new entry. The column template is
		// cast because putExtra needs a Serializable.
		Intent intent = new Intent(this, AppLy4NetEduEditActivity.class);
		intent.putExtra("columns", (Serializable) (edus == null ? null : edus.extendColumnModels));
		intent.putExtra("jobId", jobId);
		intent.putExtra("EDUS", edus);
		openActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; any OK answer reloads the list.
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
