/*
 * Shows a job's application form: the job header and one row per section the form holds, each with
 * its state. loadData fetches the form by jobId, and the form is shown through changePageStyle. A
 * tapped row either opens its own editor or comes back to onClick, which routes it through
 * openSection to a fixed screen or to the section's list. The activity is registered on EventBus
 * from onCreate to onDestroy, and every FlagHolder reloads the form. Submit asks for confirmation
 * before save() sends jobId and the SMS choice.
 */
package com.calrero.xy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrero.swift.event.EventBus;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.model.FlagHolder;
import com.calrero.xy.request.param.Apply4NetSubmitParam;
import com.calrero.xy.request.param.FindApplyInfoParam;
import com.calrero.xy.request.result.Apply4NetSubmitResult;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.CommonDialog;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: Apply4NetActivity
 * @Description: 在线申请：一个职位的申请表，列出各模块及其是否已完善，进入各模块填写，提交申请
 * Started by the web pages' callbackToApply with the long extra "jobId". Every section screen posts
 * FlagHolder when it saved, and the form is then loaded again.
 */
public class Apply4NetActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 0 when the intent carries no "jobId".
	 */
	long jobId;
	/** The loaded form; applyFormResult is the same value under the name some section listeners read. */
	FindApplyInfoResult applyInfo;
	/**
	 * Set by changePageStyle; openSection reads applyInfo, so that field must hold the loaded
	 * result before a row is tapped.
	 */
	FindApplyInfoResult applyFormResult;
	boolean firstLoad = true;

	private TextView titleView;
	private TextView companyView;
	private TextView infoView;
	private ViewGroup sectionsLayout;
	private CheckBox acceptSmsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "在线申请", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net);
		titleView = (TextView) findViewById(R.id.apply_job_title);
		companyView = (TextView) findViewById(R.id.apply_job_company);
		infoView = (TextView) findViewById(R.id.apply_job_info);
		sectionsLayout = (ViewGroup) findViewById(R.id.apply_sections);
		acceptSmsView = (CheckBox) findViewById(R.id.apply_accept_sms);
		findViewById(R.id.apply_submit).setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		// Registered before the first load, and unregistered in onDestroy before super.
		EventBus.getDefault().register(this);
		loadData();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 一个模块保存成功后刷新申请表
	 */
	public void onEventMainThread(FlagHolder holder) {
		// The holder's value is not read; any FlagHolder reloads the whole form.
		loadData();
	}

	private void loadData() {
		new NetOperate<FindApplyInfoParam, FindApplyInfoResult>(this).url(ApiEndpoints.findApplyInfoUrl)
				.param(new FindApplyInfoParam(jobId)).callBack(new FindApplyInfoCallback(this), FindApplyInfoResult.class).doRequest();
	}

	/**
	 * 缓存字典、学历和语言，供各模块的选择器使用
	 */
	void onFirstDataLoaded() {
		// The three requests are independent and may finish in any order.
		new NetOperate<ApplyActivityBaseTask, GetDectionarySetResult>(this).url(ApiEndpoints.getApplyDictionarySetUrl)
				.param(new ApplyActivityBaseTask(this)).callBack(new DictionarySetCallback3(this), GetDectionarySetResult.class).doRequest();
		new NetOperate<ApplyActivityCallbackBase, NameValuesResult>(this).url(ApiEndpoints.getEducationsUrl)
				.param(new ApplyActivityCallbackBase(this)).callBack(new NameValuesCallback2(this), NameValuesResult.class).doRequest();
		// The languages response is parsed as GetCitysResult.
		new NetOperate<ApplyActivityBaseTask, GetCitysResult>(this).url(ApiEndpoints.getLanguagesUrl)
				.param(new ApplyActivityBaseTask(this)).callBack(new CitysCallback(this), GetCitysResult.class).doRequest();
	}

	/**
	 * Shows the job and one row per section of the form, with its state. style 0, the only one the
	 * form uses, lists the sections in the form's order. A section that holds entries opens its list;
	 * an empty one opens its editor.
	 */
	void changePageStyle(FindApplyInfoResult result, int style) {
		// Stored before the null check, so even a result without data replaces the previous one.
		applyFormResult = result;
		// Old rows are cleared first so a reload does not duplicate them; with no data the list
		// stays empty and the server's msg is shown.
		sectionsLayout.removeAllViews();
		if (result.data == null) {
			ToastUtils.showToast(this, result.msg);
			return;
		}
		FindApplyInfoResult.Data data = result.data;
		// The header is set only when the job group is present; otherwise the earlier text stays.
		if (data.xyJobForm != null && data.xyJobForm.groupDatas != null) {
			FindApplyInfoResult.XyJob job = data.xyJobForm.groupDatas;
			titleView.setText(job.xyjob_title);
			companyView.setText(job.xycomp_name);
			// For example, salary "8k", area "上海" and count 5 show as "8k  上海  招聘5人".
			infoView.setText(job.salary + "  " + job.xyjob_dq + "  招聘" + job.xyjob_count + "人");
		}
		// Rows appear in this call order. List sections get their own editor listener when they
		// have no entries and this activity otherwise. The detail, self-assessment and
		// other-detail sections always come here, and the rest always use their own listener.
		addSection(data.xyWishForm, new MyWishClickListener(this));
		addSection(data.xyDetailForm, this);
		addSection(data.xyEduForms, data.xyEduForms == null || isEmpty(data.xyEduForms.groupDatas) ? new EduEditClickListener2(this) : this);
		addSection(data.xyPracticeExpForms, data.xyPracticeExpForms == null || isEmpty(data.xyPracticeExpForms.groupDatas) ? new WorkEditClickListener(this) : this);
		addSection(data.xyLanguageAbilityForms, data.xyLanguageAbilityForms == null || isEmpty(data.xyLanguageAbilityForms.groupDatas) ? new LanguageEditClickListener(this) : this);
		addSection(data.xyItSkillForm, new SkillEditClickListener(this));
		addSection(data.xySkillForm, new ExcellectEditClickListener(this));
		addSection(data.xyProjectExpForms, data.xyProjectExpForms == null || isEmpty(data.xyProjectExpForms.groupDatas) ? new ProjectEditClickListener(this) : this);
		addSection(data.xySchoolDutyForms, data.xySchoolDutyForms == null || isEmpty(data.xySchoolDutyForms.groupDatas) ? new EduTitleEditClickListener(this) : this);
		addSection(data.xySchoolRewardForms, data.xySchoolRewardForms == null || isEmpty(data.xySchoolRewardForms.groupDatas) ? new RewardEditClickListener(this) : this);
		addSection(data.xySchoolActivityForms, data.xySchoolActivityForms == null || isEmpty(data.xySchoolActivityForms.groupDatas) ? new ActiveEditClickListener(this) : this);
		addSection(data.xySkillCerificateForm, new CerificateClickListener(this));
		addSection(data.xyContextSelfassess, this);
		addSection(data.xyFamilyForms, data.xyFamilyForms == null || isEmpty(data.xyFamilyForms.groupDatas) ? new FamilyEditClickListener(this) : this);
		addSection(data.xyOtherDetailForm, this);
	}

	/**
	 * Null counts as empty.
	 */
	private static boolean isEmpty(List<?> entries) {
		return entries == null || entries.isEmpty();
	}

	/**
	 * 一个模块一行：名称（必填的带*）和是否已完善；表中没有的模块不显示
	 */
	private void addSection(FindApplyInfoResult.BaseFrom form, View.OnClickListener listener) {
		// A section missing from the form gets no row.
		if (form == null) {
			return;
		}
		View row = LayoutInflater.from(this).inflate(R.layout.item_apply4net_section, sectionsLayout, false);
		((TextView) row.findViewById(R.id.section_name)).setText(("1".equals(form.isRequired) ? "*" : "") + form.groupName);
		// Only "1" counts as missing; any other value, null included, shows 已完善.
		boolean missing = "1".equals(form.isMiss);
		TextView stateView = (TextView) row.findViewById(R.id.section_state);
		stateView.setText(missing ? "未完善" : "已完善");
		stateView.setTextColor(getResources().getColor(missing ? R.color.apply_state_missing : R.color.apply_state_done));
		// The tag lets onClick tell a section row from the submit button and find its form.
		row.setTag(form);
		row.setOnClickListener(listener);
		sectionsLayout.addView(row);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.apply_submit) {
			new AlertDialog.Builder(this).setMessage("确定提交申请吗？")
					.setNegativeButton("取消", new NoOpDialogListener(this))
					.setPositiveButton("提交", new ConfirmSaveDialogListener(this)).show();
		} else if (v.getTag() instanceof FindApplyInfoResult.BaseFrom) {
			openSection((FindApplyInfoResult.BaseFrom) v.getTag());
		}
	}

	/**
	 * 进入基本信息、其他信息、自我评价，或有内容的模块的列表
	 */
	private void openSection(FindApplyInfoResult.BaseFrom form) {
		// Sections are matched by identity against applyInfo.data, so the tag must come from that
		// same loaded result.
		FindApplyInfoResult.Data data = applyInfo.data;
		Intent intent;
		if (form == data.xyDetailForm) {
			intent = new Intent(this, AppLy4NetDetailActivity.class).putExtra("xyDetailForm", data.xyDetailForm);
		} else if (form == data.xyOtherDetailForm) {
			intent = new Intent(this, AppLy4NetOtherActivity.class).putExtra("xyOtherDetailForm", data.xyOtherDetailForm);
		} else if (form == data.xyContextSelfassess) {
			// Self-assessment opens the text editor with fromType 6 and its current text under
			// "deflautStr".
			intent = new Intent(this, EditTextActivity.class).putExtra("fromType", 6)
					.putExtra("deflautStr", data.xyContextSelfassess.groupDatas);
		} else {
			intent = sectionListIntent(form, data);
		}
		// Every screen gets jobId; this class does not handle the result, and reloads come through
		// FlagHolder.
		intent.putExtra("jobId", jobId);
		openActivityForResult(intent, 1);
	}

	/**
	 * The list screen of a section with entries, given the section under the name its list hands
	 * on to its editor, and the education entries the school sections pick from.
	 */
	private Intent sectionListIntent(FindApplyInfoResult.BaseFrom form, FindApplyInfoResult.Data data) {
		// Only list sections with entries reach this method, so the last branch serves the family
		// section.
		Intent intent = new Intent();
		if (form == data.xyEduForms) {
			// Each list screen reads its section under its own extra name, such as "work" for
			// practice or "dutyForm" for school duties.
			intent.setClass(this, AppLy4NetEduActivity.class).putExtra("EDUS", form);
		} else if (form == data.xyPracticeExpForms) {
			intent.setClass(this, AppLy4NetWorkActivity.class).putExtra("work", form);
		} else if (form == data.xyLanguageAbilityForms) {
			intent.setClass(this, AppLy4NetLanguageActivity.class).putExtra("xyLanguageAbilityForms", form);
		} else if (form == data.xyProjectExpForms) {
			intent.setClass(this, AppLy4NetProjectActivity.class).putExtra("projectForm", form);
		} else if (form == data.xySchoolDutyForms) {
			intent.setClass(this, AppLy4NetTitleActivity.class).putExtra("dutyForm", form);
		} else if (form == data.xySchoolRewardForms) {
			intent.setClass(this, AppLy4NetRewardActivity.class).putExtra("rewardForms", form);
		} else if (form == data.xySchoolActivityForms) {
			intent.setClass(this, AppLy4NetActiveActivity.class).putExtra("activityForms", form);
		} else {
			intent.setClass(this, AppLy4NetFamilyActivity.class).putExtra("xyFamily", form);
		}
		// The education entries go to every list screen when present; the school-duty list passes
		// them to its editor as the schools to pick from.
		if (data.xyEduForms != null) {
			intent.putExtra("xyEduForms", (Serializable) data.xyEduForms.groupDatas);
		}
		return intent;
	}

	/**
	 * 提交申请
	 */
	void save() {
		Apply4NetSubmitParam param = new Apply4NetSubmitParam();
		param.jobId = jobId;
		// The SMS choice is sent as "1" or "0".
		param.isAcceptSms = acceptSmsView.isChecked() ? "1" : "0";
		new NetOperate<Apply4NetSubmitParam, Apply4NetSubmitResult>(this).url(ApiEndpoints.submitApplyUrl)
				.param(param).callBack(new SubmitApplyCallback(this), Apply4NetSubmitResult.class).doRequest();
	}

	/**
	 * 提交未通过时显示服务器的提示
	 */
	void showMessageDialog(String message, String buttonTitle) {
		// A null or empty button title falls back to 知道了.
		new CommonDialog.CommonDialogBuilder(this).setMessage(message)
				.setPositiveButton(TextUtils.isEmpty(buttonTitle) ? "知道了" : buttonTitle, new DismissDialogListener5(this)).show();
	}
}
