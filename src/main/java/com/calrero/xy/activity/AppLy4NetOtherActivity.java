/*
 * Edits the "other information" section of an online job application: whether the applicant
 * accepts reassignment, a relative in the company with name and department, the information
 * source, and the company's custom columns. onCreate fills the views from the section passed in
 * the intent and reads the information sources from the dictionary JSON cached in preferences.
 * Tapping the source view opens a one-item chooser. Custom-column pickers report back through
 * onActivityResult into the shared ApplyColumns instance. Saving checks the columns first, then
 * posts everything to saveOtherDetailUrl, and OtherSubmitCallback handles the answer.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.Apply4NetOtherParam;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.view.ChooseOneItemWindow;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * ClassName: AppLy4NetOtherActivity
 * @Description: 在线申请-其他信息（是否接受调配、亲友、信息来源及企业自定义字段）
 * Extras: "jobId" and the section "xyOtherDetailForm". The information sources come from the
 * dictionary the entry screen cached under "getDectionary"; the chosen one's code is its view's tag.
 */
public class AppLy4NetOtherActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Falls back to 0 when the intent carries no "jobId".
	 */
	long jobId;
	/**
	 * Stays null when the cache is empty or missing; onClick then ignores taps on the source view.
	 */
	GetDectionarySetResult dictionaryResult;
	private ApplyColumns columns;
	private CheckBox deploymentView;
	private CheckBox kithView;
	private EditText kithNameEdit;
	private EditText kithDeptEdit;
	private TextView infoFromView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "其他信息", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_other);
		deploymentView = (CheckBox) findViewById(R.id.other_deployment);
		kithView = (CheckBox) findViewById(R.id.other_kith);
		kithNameEdit = (EditText) findViewById(R.id.other_kith_name);
		kithDeptEdit = (EditText) findViewById(R.id.other_kith_dept);
		infoFromView = (TextView) findViewById(R.id.other_info_from);
		infoFromView.setOnClickListener(this);
		jobId = getIntent().getLongExtra("jobId", 0);
		String dictionary = PrefsUtil.getString("getDectionary", "");
		if (!TextUtils.isEmpty(dictionary)) {
			// The target type comes from OtherDictionaryRequestCallback.getType(), so the cached
			// JSON is parsed with the same type the callback uses.
			dictionaryResult = (GetDectionarySetResult) new Gson().fromJson(dictionary, new OtherDictionaryRequestCallback(this).getType());
		}
		// The form extra must be present, because groupDatas is read from it with no null check.
		// groupDatas itself may be null for a section never saved, and then the views keep their
		// layout defaults.
		FindApplyInfoResult.XyOtherDetailForm form = (FindApplyInfoResult.XyOtherDetailForm) getIntent().getSerializableExtra("xyOtherDetailForm");
		FindApplyInfoResult.XyOtherDetail other = form.groupDatas;
		if (other != null) {
			// Only the exact string "1" checks a box; "0", null or any other value leaves it
			// unchecked, matching the "1"/"0" written back on save.
			deploymentView.setChecked("1".equals(other.isAcceptDeployment));
			kithView.setChecked("1".equals(other.kithAndKin));
			kithNameEdit.setText(other.kithAndKinName);
			kithDeptEdit.setText(other.kithAndKinDept);
			infoFromView.setText(other.info_from_name);
			// The tag holds the source code next to the shown name; saveOtherDetail reads it back
			// as the info_from value.
			infoFromView.setTag(other.info_from);
		}
		// Saved answers take priority: their column list is used when the detail has one.
		// Otherwise the blank column definitions from extendColumnModels are used.
		columns = new ApplyColumns((ViewGroup) findViewById(R.id.other_columns),
				other != null && other.columns != null ? other.columns : form.extendColumnModels, new OtherPickers());
	}

	/** The three pickers of the custom columns, with request codes 1, 2 and 3. */
	private class OtherPickers implements ApplyColumns.PickerFactory {
		@Override
		public View.OnClickListener create(FindApplyInfoResult.XyColumnForm form, TextView valueView) {
			// MULTI and TREE columns get their own listeners, and any other type falls back to the
			// single-choice picker. The tree listener is not given the value view.
			if (ApplyColumns.MULTI.equals(form.type)) {
				return new MultiNameValClickListener(AppLy4NetOtherActivity.this, form, valueView);
			} else if (ApplyColumns.TREE.equals(form.type)) {
				return new TreeCodeValClickListener(AppLy4NetOtherActivity.this, form);
			}
			return new SingleNameValClickListener(AppLy4NetOtherActivity.this, form, valueView);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks from the action-bar button passed at setup arrive with id tv_menu_right and start
		// the save.
		if (v.getId() == R.id.tv_menu_right) {
			saveOtherDetail();
		} else if (v.getId() == R.id.other_info_from && dictionaryResult != null && dictionaryResult.data != null) {
			ChooseOneItemWindow window = new ChooseOneItemWindow(this, new InfoSourceChoiceListener(this, infoFromView));
			ArrayList<String> sources = new ArrayList<String>();
			// Names are added in dictionary order, so a position in the window matches the same
			// index in infoSources.
			for (GetDectionarySetResult.NameVal source : dictionaryResult.data.infoSources) {
				sources.add(source.name);
			}
			window.setData(sources);
			window.setTitle("请选择信息来源");
			window.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked; every OK result goes to the columns, whichever of the three
		// pickers sent it.
		if (resultCode == Activity.RESULT_OK) {
			columns.onPickerResult(data);
		}
	}

	private void saveOtherDetail() {
		// Nothing is sent while showMissing reports a missing column.
		if (columns.showMissing(this)) {
			return;
		}
		Apply4NetOtherParam param = new Apply4NetOtherParam();
		param.jobId = jobId;
		// Checkbox states are sent as "1" or "0", the same encoding onCreate reads.
		param.isAcceptDeployment = deploymentView.isChecked() ? "1" : "0";
		param.kithAndKin = kithView.isChecked() ? "1" : "0";
		param.kithAndKinName = kithNameEdit.getText().toString().trim();
		param.kithAndKinDept = kithDeptEdit.getText().toString().trim();
		// This is null if no source was ever loaded or picked; the cast only works because the tag
		// is set to a String.
		param.info_from = (String) infoFromView.getTag();
		// The shown name is sent as is, without trimming, next to its code.
		param.info_from_name = infoFromView.getText().toString();
		param.columns = columns.toParam();
		new NetOperate<Apply4NetOtherParam, BaseResult>(this).url(ApiEndpoints.saveOtherDetailUrl)
				.param(param).callBack(new OtherSubmitCallback(this), BaseResult.class).doRequest();
	}
}
