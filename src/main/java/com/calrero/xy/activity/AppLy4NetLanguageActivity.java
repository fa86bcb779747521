/*
 * Lists the language abilities saved for a job and reloads them from the server after each add,
 * edit or delete. loadData asks findLanguageAbilityListUrl for the jobId's entries and
 * LanguageListCallback takes the answer. showLanguageGroups turns groupDatas into rows whose click
 * and long-click listeners carry their entry. deleteLanguage sets deleted, and the next loadData
 * posts a FlagHolder(true) on the EventBus before the new request. The add button opens
 * AppLy4NetLanguageEditActivity for a new entry, and a RESULT_OK return reloads.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.request.param.Apply4NetDeletLanguageParam;
import com.calrero.xy.request.param.Apply4NetFindEduParam;
import com.calrero.xy.request.result.Apply4NetFindLanguageResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: AppLy4NetLanguageActivity
 * @Description: 在线申请-语言能力列表：点击编辑，长按删除，添加
 * Extras: "jobId" and the section "xyLanguageAbilityForms", whose custom columns a new entry gets.
 */
public class AppLy4NetLanguageActivity extends BaseActivity implements View.OnClickListener {

	long jobId;
	List<FindApplyInfoResult.XyLanguageAbility> groupDatas = new ArrayList<FindApplyInfoResult.XyLanguageAbility>();
	ViewGroup languageContainer;
	/**
	 * Section passed in; only its custom columns are used here, handed to the editor for a new
	 * entry, or null when the section is absent.
	 */
	private FindApplyInfoResult.XyLanguageAbilityForm form;
	/** A delete was made: the entry screen is told after the list has loaded again. */
	private boolean deleted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "语言能力", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_entries);
		languageContainer = (ViewGroup) findViewById(R.id.entry_list);
		findViewById(R.id.entry_add).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		form = (FindApplyInfoResult.XyLanguageAbilityForm) getIntent().getSerializableExtra("xyLanguageAbilityForms");
		loadData();
	}

	void loadData() {
		// Cleared before posting, so a delete yields a single event.
		if (deleted) {
			deleted = false;
			EventBus.getDefault().post(new FlagHolder(true));
		}
		Apply4NetFindEduParam param = new Apply4NetFindEduParam();
		param.jobId = jobId;
		new NetOperate<Apply4NetFindEduParam, Apply4NetFindLanguageResult>(this).url(ApiEndpoints.findLanguageAbilityListUrl).param(param)
				.callBack(new LanguageListCallback(this), Apply4NetFindLanguageResult.class).doRequest();
	}

	/** One row a language: its name, its two levels and its exams. */
	void showLanguageGroups() {
		for (FindApplyInfoResult.XyLanguageAbility ability : groupDatas) {
			List<String> exams = new ArrayList<String>();
			// A null exam list is read as empty, which leaves the row's third line blank.
			for (FindApplyInfoResult.XyDegreeExamForm exam : ability.xyla_degreeexam == null ? new ArrayList<FindApplyInfoResult.XyDegreeExamForm>() : ability.xyla_degreeexam) {
				// Each exam reads as its name, plus a space and the score when one is set; exams
				// "A" with score "80" and "B" with none join into "A 80 | B".
				exams.add(exam.degree_exam_name + (TextUtils.isEmpty(exam.degreeExamScore) ? "" : " " + exam.degreeExamScore));
			}
			// The second line pairs both levels, as in "听说X | 读写Y".
			languageContainer.addView(ApplySections.entryView(this, languageContainer, ability.xyla_language_name,
					"听说" + ability.xyla_listensay_ability_name + " | 读写" + ability.xyla_readwrite_ability_name, TextUtils.join(" | ", exams),
					new LanguageItemClickListener(this, ability), new LanguageItemLongClickListener(this, ability)));
		}
	}

	void showDeleteLanguageDialog(long id) {
		ApplySections.showDeleteDialog(this, new LanguageDeleteConfirmListener(this, id), new LanguageDismissListener(this));
	}

	void deleteLanguage(long id) {
		// Set before sending; the event is posted at the next loadData.
		deleted = true;
		Apply4NetDeletLanguageParam param = new Apply4NetDeletLanguageParam();
		param.jobId = jobId;
		param.xyla_id = id;
		new NetOperate<Apply4NetDeletLanguageParam, BaseResult>(this).url(ApiEndpoints.deleteLanguageAbilityUrl).param(param)
				.callBack(new LanguageRefreshCallback(this), BaseResult.class).doRequest();
	}

	@Override
	public void onClick(View v) {
		// Only the add button uses this listener, and no entry is passed, so the editor starts
		// empty.
		Intent intent = new Intent(this, AppLy4NetLanguageEditActivity.class);
		intent.putExtra("columns", (Serializable) (form == null ? null : form.extendColumnModels));
		intent.putExtra("jobId", jobId);
		openActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code isn't checked; any successful return reloads.
		if (resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
