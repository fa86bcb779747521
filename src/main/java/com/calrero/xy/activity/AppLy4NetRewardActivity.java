/*
 * Lists the school-reward entries of a job application or a résumé, chosen by fromType. loadData
 * picks the endpoint and callback for the mode. The callbacks fill rewardList, with résumé data
 * first passed through getDistinctXySchoolRewardList, and addRewardViews turns each entry into a
 * row. The add button opens AppLy4NetRewardEditActivity with the section form and the education
 * entries, and an OK result reloads. A confirmed delete posts to the mode's endpoint, and
 * RewardSaveCallback follows it.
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
import com.calrero.xy.request.param.Apply4NetDeletRewardParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindReward4ResumeResult;
import com.calrero.xy.request.result.Apply4NetFindRewardResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetRewardActivity
 * @Description: 在校奖励列表：点击编辑，长按删除，添加；申请表或简历（fromType "myresume"）
 * Extras: "jobId", the section "rewardForms", "fromType" and the education entries "xyEduForms".
 */
public class AppLy4NetRewardActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	String fromType;
	FindApplyInfoResult.XySchoolRewardForm rewardForms;
	/**
	 * These are the education entries from the intent; they are passed on so the edit screen can
	 * offer their schools.
	 */
	List<FindApplyInfoResult.XyEdu> xyEduForms;
	/**
	 * This must be set before addRewardViews runs, which iterates it without a null check.
	 */
	List<FindApplyInfoResult.XySchoolReward> rewardList;
	ViewGroup rewardLayout;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在校奖励", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		rewardLayout = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		rewardForms = (FindApplyInfoResult.XySchoolRewardForm) getIntent().getSerializableExtra("rewardForms");
		xyEduForms = (List<FindApplyInfoResult.XyEdu>) getIntent().getSerializableExtra("xyEduForms");
		loadData();
	}

	private void loadData() {
		if (ApplySections.isResume(fromType)) {
			// The résumé list sends an empty BaseBean with no jobId; the application list sends
			// jobId.
			new NetOperate<BaseBean, Apply4NetFindReward4ResumeResult>(this).url(ApiEndpoints.findXySchoolRewardListUrl).param(new BaseBean() { })
					.callBack(new ResumeRewardCallback(this), Apply4NetFindReward4ResumeResult.class).doRequest();
		} else {
			Apply4NetFindEduParam param = new Apply4NetFindEduParam();
			param.jobId = jobId;
			new NetOperate<Apply4NetFindEduParam, Apply4NetFindRewardResult>(this).url(ApiEndpoints.findSchoolRewardListUrl).param(param)
					.callBack(new RewardCallback(this), Apply4NetFindRewardResult.class).doRequest();
		}
	}

	/** After a delete: the list and the screen that opened it load again. */
	void refreshData() {
		// Subscribers are told before the reload starts, so they hear of it even when the reload
		// fails.
		EventBus.getDefault().post(new FlagHolder(true));
		loadData();
	}

	/** The résumé's rewards as the form's entries, each id once; a résumé names the school itself. */
	List<FindApplyInfoResult.XySchoolReward> getDistinctXySchoolRewardList(List<FindResumeResult.XySchoolReward> rewards) {
		// The ids already seen are kept in a List, so each contains call scans it. The first
		// reward with a given id wins, and later copies are dropped. For example, ids 5, 7, 5 give
		// entries 5 and 7.
		List<FindApplyInfoResult.XySchoolReward> distinct = new ArrayList<FindApplyInfoResult.XySchoolReward>();
		List<Long> ids = new ArrayList<Long>();
		for (FindResumeResult.XySchoolReward reward : rewards) {
			// contains uses equals, so boxed ids match by value, not identity.
			if (ids.contains(reward.xysr_id)) {
				continue;
			}
			ids.add(reward.xysr_id);
			FindApplyInfoResult.XySchoolReward entry = new FindApplyInfoResult.XySchoolReward();
			entry.res_id = reward.res_id;
			entry.xysr_id = reward.xysr_id;
			entry.xysr_name = reward.xysr_name;
			entry.xysr_rank_code = reward.xysr_rank;
			entry.xysr_rank_name = reward.xysr_rank_name;
			entry.xysr_grade_code = reward.xysr_grade;
			entry.xysr_grade_name = reward.xysr_grade_name;
			entry.xysr_school = reward.xysr_school;
			// The code and name both get the résumé's school text. For example, a résumé school
			// stored only as its name is both sent and shown as that name.
			entry.xysr_school_name = reward.xysr_school;
			entry.time_date = reward.xysr_time;
			entry.xysr_desc = reward.xysr_desc;
			distinct.add(entry);
		}
		return distinct;
	}

	void addRewardViews() {
		// Rows are only appended here, never removed, so a reload that reaches this method must
		// clear rewardLayout first or rows repeat.
		for (FindApplyInfoResult.XySchoolReward reward : rewardList) {
			// The second line shows the reward date; the third joins grade and rank names.
			rewardLayout.addView(ApplySections.entryView(this, rewardLayout, reward.xysr_name, ApplySections.shownDate(reward.time_date),
					ApplySections.join(reward.xysr_grade_name, reward.xysr_rank_name), new RewardItemClickListener(this, reward),
					new RewardLongClickListener(this, reward)));
		}
	}

	void showDelete(long rewardId) {
		// The confirm listener carries rewardId, so the dialog needs no other state.
		ApplySections.showDeleteDialog(this, new DeleteRewardConfirmListener(this, rewardId), new DismissRewardDialogListener(this));
	}

	/**
	 * The same param serves both modes; in résumé mode jobId is still filled, with 0 when absent.
	 */
	void deleteReward(long rewardId) {
		Apply4NetDeletRewardParam param = new Apply4NetDeletRewardParam();
		param.jobId = jobId;
		param.xysr_id = rewardId;
		// RewardSaveCallback is named like a save handler but is the callback used after this
		// delete.
		new NetOperate<Apply4NetDeletRewardParam, BaseResult>(this)
				.url(ApplySections.isResume(fromType) ? ApiEndpoints.xySchoolRewardDeleteUrl : ApiEndpoints.deleteSchoolRewardUrl).param(param)
				.callBack(new RewardSaveCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// The add button is the only view using this listener, and no "reward" extra is put, so
		// the edit screen always starts empty.
		Intent intent = new Intent(this, AppLy4NetRewardEditActivity.class);
		if (rewardForms != null) {
			// Without rewardForms, no "columns" extra is sent and the edit screen builds no custom
			// columns.
			intent.putExtra("columns", (Serializable) rewardForms.extendColumnModels);
		}
		intent.putExtra("fromType", fromType);
		// Passed even when null; the edit screen then ignores taps on the school field.
		intent.putExtra("xyEduForms", (Serializable) xyEduForms);
		intent.putExtra("rewardForms", rewardForms);
		intent.putExtra("jobId", jobId);
		// Request code 1 is ignored on return; any OK result reloads.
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
