/*
 * Adds or edits one school reward for a job application or a résumé. onCreate fills the views from
 * a "reward" extra when present and builds the custom columns, whose pickers answer in
 * onActivityResult. Level and grade are chosen by name from the cached dictionary, the school from
 * the education entries, and the date from a date window. On save the chosen names are turned back
 * into codes, and the request goes to the résumé or application endpoint with that mode's fields.
 * canSubmit stops a second send.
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
import com.calrero.xy.request.param.Apply4NetReward4ResumeParam;
import com.calrero.xy.request.param.Apply4NetRewardParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * ClassName: AppLy4NetRewardEditActivity
 * @Description: 编辑在校奖励（名称、级别、等级、学校、获奖时间、描述；申请表另有企业自定义字段）
 * Extras: "jobId", "rewardForms", its "columns", "fromType" ("myresume": saved to the résumé), the
 * education entries "xyEduForms" and, to edit one, the entry "reward". Level, grade and school are
 * picked by name; their codes are looked up on save in the dictionary cached under "getDectionary"
 * and in the education entries. The custom columns' pickers answer under request codes 1, 3 and 4.
 */
public class AppLy4NetRewardEditActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * This falls back to 0 without the extra; only the application request sends it.
	 */
	long jobId;
	String fromType;
	/**
	 * Set false once a valid save is sent, so further taps on save return early.
	 */
	boolean canSubmit = true;
	/** 获奖时间 */
	TextView dateView;
	/**
	 * Holds the schools offered in the picker; it is also used to find a school's code on save.
	 */
	private List<FindApplyInfoResult.XyEdu> eduList;
	private FindApplyInfoResult.XySchoolReward reward;
	private EditText nameEdit;
	private EditText descEdit;
	private TextView rankView;
	private TextView gradeView;
	private TextView schoolView;
	private ApplyColumns columns;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在校奖励", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_reward_edit);
		nameEdit = (EditText) findViewById(R.id.entry_name);
		descEdit = (EditText) findViewById(R.id.entry_desc);
		rankView = (TextView) findViewById(R.id.reward_rank);
		gradeView = (TextView) findViewById(R.id.reward_grade);
		schoolView = (TextView) findViewById(R.id.school);
		dateView = (TextView) findViewById(R.id.reward_time);
		// One listener serves all four pickers; onClick tells them apart by id.
		for (View view : new View[] { rankView, gradeView, schoolView, dateView }) {
			view.setOnClickListener(this);
		}
		jobId = getIntent().getLongExtra("jobId", 0);
		fromType = getIntent().getStringExtra("fromType");
		eduList = (List<FindApplyInfoResult.XyEdu>) getIntent().getSerializableExtra("xyEduForms");
		// When absent the screen starts empty, and saving sends a null id, which adds a new entry.
		reward = (FindApplyInfoResult.XySchoolReward) getIntent().getSerializableExtra("reward");
		if (reward != null) {
			nameEdit.setText(reward.xysr_name);
			rankView.setText(reward.xysr_rank_name);
			gradeView.setText(reward.xysr_grade_name);
			schoolView.setText(reward.xysr_school_name);
			dateView.setText(ApplySections.shownDate(reward.time_date));
			// Only names are restored, not codes; saveReward looks the codes up again from these
			// names.
			descEdit.setText(reward.xysr_desc);
		}
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.entry_columns),
				(List<FindApplyInfoResult.XyColumnForm>) getIntent().getSerializableExtra("columns"), new RewardPickers());
		ApplySections.loadDictionary(this);
	}

	/** The custom columns' pickers, with request codes 1, 3 and 4. */
	private class RewardPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new ChooseMoreClickListener(AppLy4NetRewardEditActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				// The tree listener gets only the column form, not the value view.
				return new ChooseTreeClickListener(AppLy4NetRewardEditActivity.this, form);
			}
			return new ChooseNameValClickListener(AppLy4NetRewardEditActivity.this, form, valueView);
		}
	}

	private GetDectionarySetResult.Data dictionary() {
		String cached = PrefsUtil.getString("getDectionary", "");
		// The cache is parsed again on each call, straight as GetDectionarySetResult. An empty
		// cache gives a new empty Data rather than null.
		return TextUtils.isEmpty(cached) ? new GetDectionarySetResult.Data() : new Gson().fromJson(cached, GetDectionarySetResult.class).data;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_menu_right) {
			saveReward();
		} else if (id == R.id.reward_rank) {
			// The pickers write only the chosen text into their view; the code is found from that
			// text at save time.
			ApplySections.showItemWindow(this, "请选择奖励级别", ApplySections.names(dictionary().schoolRewardRanks), new ChooseTextResultListener(this, rankView));
		} else if (id == R.id.reward_grade) {
			ApplySections.showItemWindow(this, "请选择奖励等级", ApplySections.names(dictionary().schoolRewardGrades), new ChooseTextResultListener(this, gradeView));
		} else if (id == R.id.school && eduList != null) {
			ApplySections.showItemWindow(this, "请选择学校", ApplySections.schools(eduList), new ChooseTextResultListener(this, schoolView));
		} else if (id == R.id.reward_time) {
			// This passes false as the last flag, where the project dates pass true.
			ApplySections.showDateWindow(this, v, new ChooseDateResultListener(this), false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// requestCode is ignored; every OK result from any column picker goes to ApplyColumns.
			columns.onPickerResult(data);
		}
	}


	private void saveReward() {
		// The || chain stops at the first check that returns true: name, then school, then date.
		// Level, grade and description are optional.
		if (ApplySections.missing(this, nameEdit, "请填写奖励名称") || ApplySections.missing(this, schoolView, "请选择学校")
				|| ApplySections.missing(this, dateView, "请选择获奖时间")) {
			return;
		}
		if (columns.showMissing(this)) {
			return;
		}
		// The guard follows validation, so an incomplete form never locks saving.
		if (!canSubmit) {
			return;
		}
		canSubmit = false;
		// The dictionary is read once per save, so both code lookups see the same cached data.
		GetDectionarySetResult.Data dictionary = dictionary();
		Long rewardId = reward == null ? null : reward.xysr_id;
		// Empty when nothing was picked; the code lookups then search for an empty name.
		String rank = rankView.getText().toString();
		String grade = gradeView.getText().toString();
		if (ApplySections.isResume(fromType)) {
			Apply4NetReward4ResumeParam param = new Apply4NetReward4ResumeParam();
			param.xysr_id = rewardId;
			param.xysr_name = nameEdit.getText().toString().trim();
			// The code is looked up by the shown name. For example, the name shown in rankView is
			// matched against schoolRewardRanks.
			param.xysr_rank = ApplySections.code(dictionary.schoolRewardRanks, rank);
			param.xysr_rank_name = rank;
			param.xysr_grade = ApplySections.code(dictionary.schoolRewardGrades, grade);
			param.xysr_grade_name = grade;
			// The résumé request sends the school text as both code and name, with no lookup in
			// the education entries.
			param.xysr_school = schoolView.getText().toString();
			param.xysr_school_name = schoolView.getText().toString();
			param.xysr_time = ApplySections.sentDate(dateView);
			param.xysr_desc = descEdit.getText().toString().trim();
			new NetOperate<Apply4NetReward4ResumeParam, BaseResult>(this).url(ApiEndpoints.xySchoolRewardUpdateOrAddUrl).param(param)
					.callBack(new ResumeSaveCallback(this), BaseResult.class).doRequest();
			return;
		}
		Apply4NetRewardParam param = new Apply4NetRewardParam();
		param.jobId = jobId;
		param.xysr_id = rewardId;
		param.xysr_name = nameEdit.getText().toString().trim();
		param.xysr_rank_code = ApplySections.code(dictionary.schoolRewardRanks, rank);
		param.xysr_rank_name = rank;
		param.xysr_grade_code = ApplySections.code(dictionary.schoolRewardGrades, grade);
		param.xysr_grade_name = grade;
		// The application request finds the school code by matching the shown name against the
		// education entries.
		param.xysr_school = ApplySections.schoolCode(eduList, schoolView.getText().toString());
		param.xysr_school_name = schoolView.getText().toString();
		// The date is converted from its shown form back by sentDate, the same way the project
		// dates are.
		param.time_date = ApplySections.sentDate(dateView);
		param.xysr_desc = descEdit.getText().toString().trim();
		// Only the application request carries custom columns; the résumé branch returned before
		// this.
		param.columns = columns.toParam();
		new NetOperate<Apply4NetRewardParam, BaseResult>(this).url(ApiEndpoints.saveSchoolRewardUrl).param(param)
				.callBack(new SubmitCallback(this), BaseResult.class).doRequest();
	}
}
