/*
 * Shows the family members saved for a job as rows and reloads them from the server after an add,
 * edit or delete. loadData requests the list for jobId and hands the answer to FamilyListCallback;
 * showFamilyGroups turns groupDatas into rows whose listeners carry their member. A delete sets
 * deleted, and the next loadData posts a FlagHolder(true) on the EventBus before asking for the
 * list. The add button opens AppLy4NetFamilyEditActivity with request code 1, and any RESULT_OK
 * return triggers a reload.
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
import com.calrero.xy.request.param.Apply4NetDeletFamilyParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindFamilyResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetFamilyActivity
 * @Description: 在线申请-家庭成员列表：点击编辑，长按删除，添加
 * Extras: "jobId" and the section "xyFamily", handed on to the editor.
 */
public class AppLy4NetFamilyActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	/**
	 * Members showFamilyGroups draws, one row each.
	 */
	List<FindApplyInfoResult.XyFamily> groupDatas = new ArrayList<FindApplyInfoResult.XyFamily>();
	ViewGroup familyContainer;
	/**
	 * The section passed in; its custom columns and the section itself go to the editor, and when
	 * it is null the editor gets null columns.
	 */
	FindApplyInfoResult.XyFamilyForm xyFamily;
	/** A delete was made: the entry screen is told after the list has loaded again. */
	private boolean deleted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "家庭成员", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		familyContainer = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		xyFamily = (FindApplyInfoResult.XyFamilyForm) getIntent().getSerializableExtra("xyFamily");
		loadData();
	}

	void loadData() {
		// The flag is cleared before posting so one delete yields one event, even if loadData runs
		// again.
		if (deleted) {
			deleted = false;
			EventBus.getDefault().post(new FlagHolder(true));
		}
		Apply4NetFindEduParam param = new Apply4NetFindEduParam();
		param.jobId = jobId;
		new NetOperate<Apply4NetFindEduParam, Apply4NetFindFamilyResult>(this).url(ApiEndpoints.findFamilyListUrl).param(param)
				.callBack(new FamilyListCallback(this), Apply4NetFindFamilyResult.class).doRequest();
	}

	/** One row a member: name and relation, telephone, work. */
	void showFamilyGroups() {
		for (FindApplyInfoResult.XyFamily family : groupDatas) {
			// For a member named A with relation code "2" the title reads "A（母亲）"; an unknown code
			// leaves the brackets empty.
			familyContainer.addView(ApplySections.entryView(this, familyContainer,
					family.xyf_name + "（" + AppLy4NetFamilyEditActivity.relationName(family.xyf_relation) + "）", family.xyf_tel,
					family.xyf_workcomp + " | " + family.xyf_duty, new FamilyItemClickListener(this, family), new FamilyItemLongClickListener(this, family)));
		}
	}

	void showDeleteFamilialDialog(long id) {
		ApplySections.showDeleteDialog(this, new FamilyDeleteConfirmListener(this, id), new FamilyDismissListener(this));
	}

	void deleteFamily(long id) {
		// Set before the request goes out; the event itself is posted at the next loadData.
		deleted = true;
		Apply4NetDeletFamilyParam param = new Apply4NetDeletFamilyParam();
		param.jobId = jobId;
		param.xyf_id = id;
		new NetOperate<Apply4NetDeletFamilyParam, BaseResult>(this).url(ApiEndpoints.deleteFamilyUrl).param(param)
				.callBack(new FamilyRefreshCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// Only the add button is wired to this listener, and no member is put in the intent, so
		// the editor always opens empty for a new entry.
		Intent intent = new Intent(this, AppLy4NetFamilyEditActivity.class);
		intent.putExtra("columns", (Serializable) (xyFamily == null ? null : xyFamily.extendColumnModels));
		intent.putExtra("jobId", jobId);
		intent.putExtra("xyFamily", xyFamily);
		openActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code isn't checked; any successful return reloads the list.
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
