/*
 * Adds or edits one internship entry: a PracticeModel passed as the practice extra fills the
 * title, company, dates and description, and its id is kept for the update. Dates are held as
 * yyyyMM strings in startDate and endDate, while the text views show them as yyyy年MM月; the pickers
 * are opened from the two date views. Saving checks every field and the date order, then posts the
 * cleaned description and the other fields to the practice update-or-add endpoint, showing a
 * loading dialog until InternshipUserInfoCallback handles the reply.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.PracticeExpUpdateParam;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.request.result.NameCodeResult.NameCode;
import com.calrero.xy.request.result.PracticeExpListResult.PracticeModel;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.swift.net.StringUtils;
import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ResumeinternshipEditActivity extends BaseActivity implements
		View.OnClickListener {

	EditText nameEdit;
	EditText majorEdit;
	TextView startDateText;
	TextView endDateText;
	EditText contentEdit;
	TextView contentCountText;
	Dialog loadingDialog;
	/**
	 * Stays 0 when no practice extra is given, and is sent as-is with the update.
	 */
	private long practiceId;

	String startDate, endDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		ActionBarHelper.setup(this, getActionBar(), "实习经历", "保存", this, true,
				false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_resume_sx_edit);
		nameEdit = (EditText) findViewById(R.id.base_edit_name);
		majorEdit = (EditText) findViewById(R.id.base_edit_zy);
		startDateText = (TextView) findViewById(R.id.base_edit_rx);
		endDateText = (TextView) findViewById(R.id.base_edit_by);
		contentEdit = (EditText) findViewById(R.id.resume_sx_content);
		contentCountText = (TextView) findViewById(R.id.resume_sx_num);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
		// The watcher is attached before fillForm, so setting a prefilled description goes through
		// it.
		bindContentWatcher();
		fillForm();

		// FocusRefreshRunnable runs 100 ms later on the main thread, after onCreate has returned.
		new Handler().postDelayed(new FocusRefreshRunnable(this), 100);

	}

	/**
	 * 绑定输入字数监听
	 */
	private void bindContentWatcher() {
		contentEdit.addTextChangedListener(new PracticeContentWatcher(this));
	}

	/**
	 * 填充数据
	 */
	private void fillForm() {
		Serializable p = getIntent().getSerializableExtra("practice");
		if (p != null) {
			PracticeModel model = (PracticeModel) p;
			practiceId = model.xypra_id;
			// 职位名称
			if (!TextUtils.isEmpty(model.xypra_title)) {
				nameEdit.setText(model.xypra_title);
			}
			// 公司名称
			if (!TextUtils.isEmpty(model.xypra_compname)) {
				majorEdit.setText(model.xypra_compname);
			}
			// 开始日期
			if (!TextUtils.isEmpty(model.xypra_start)) {
				// The stored value stays in yyyyMM form for sending; for example, "201607" is
				// shown as 2016年07月.
				String showText = DateUtils.formatDate(DateUtils.parseDate(model.xypra_start, "yyyyMM"),
						"yyyy年MM月");
				startDateText.setText(showText);
				startDate = model.xypra_start;
			}
			// 结束日期
			if (!TextUtils.isEmpty(model.xypra_end)) {
				// "999999" is shown as 至今 instead of being formatted, but it is still kept as
				// endDate.
				if (model.xypra_end.equals("999999")) {
					endDateText.setText("至今");
					endDate = model.xypra_end;
				} else {
					String showText = DateUtils.formatDate(DateUtils.parseDate(model.xypra_end, "yyyyMM"),
							"yyyy年MM月");
					endDateText.setText(showText);
					endDate = model.xypra_end;
				}
			}
			// 工作描述
			if (!TextUtils.isEmpty(model.xypra_workdesc)) {
				contentEdit.setText(model.xypra_workdesc);
			}
		}
	}

	/**
	 * 显示开始/结束时间选择框
	 * 
	 * @param textView
	 */
	public void showBirthdayDialog(View textView) {
		ChooseDateWindow chooseBirthdayWindow = new ChooseDateWindow(this,
				new InternshipDateResultListener(this, textView));
		// Both pickers start preset to 2016-01-01 with the day column hidden, so only year and
		// month are chosen; only the end picker also calls showCurentTime.
		chooseBirthdayWindow.setDate("2016", "01", "01", "00");
		if (textView.getId() == R.id.base_edit_rx) {
			chooseBirthdayWindow.setDayVisable(false);
			chooseBirthdayWindow.setTitle("请选择开始时间");
		} else {
			chooseBirthdayWindow.setDayVisable(false);
			chooseBirthdayWindow.setTitle("请选择结束时间");
			chooseBirthdayWindow.showCurentTime();
		}
		chooseBirthdayWindow.setTag("年", "月", "日");
		chooseBirthdayWindow.showAtLocation(this.getWindow().getDecorView()
				.getRootView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 显示名称代码选择框
	 */
	public void showNameCodePicker() {
		ChooseNameCodeDataWindow dialogEduLentth = new ChooseNameCodeDataWindow(
				this, new NameCodeResultListener(this));
		ArrayList<NameCode> list2 = new ArrayList<NameCode>();
		for (int i = 0; i < 10; i++) {
			NameCode code = new NameCode();
			code.name = "北京" + i;
			code.code = "" + i;
			list2.add(code);
		}
		HashMap<String, ArrayList<NameCode>> list = new HashMap<String, ArrayList<NameCode>>();
		for (int i = 0; i < 10; i++) {
			ArrayList<NameCode> codesTem = new ArrayList<NameCode>();
			for (int j = 0; j < 10; j++) {

				NameCode codeTem = new NameCode();
				codeTem.name = "房山" + i + "-" + j;
				codeTem.code = "" + j;
				codesTem.add(codeTem);
			}
			list.put(list2.get(i).name, codesTem);
		}

		dialogEduLentth.showAtLocation(this.getWindow().getDecorView()
				.getRootView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menu_right:
			submitPractice();
			break;
		// base_edit_xl opens the name-code picker; onCreate registers this listener only on the
		// two date views, and the action bar item is wired through ActionBarHelper.
		case R.id.base_edit_xl:
			showNameCodePicker();
			break;
		case R.id.base_edit_by:
			showBirthdayDialog(v);
			break;
		case R.id.base_edit_rx:
			showBirthdayDialog(v);
			break;
		default:
			break;
		}
	}

	/**
	 * 保存实习经历
	 */
	private void submitPractice() {
		// Checks run in a fixed order, and the first failure shows its toast and returns without
		// sending.
		if (TextUtils.isEmpty(nameEdit.getText().toString())) {
			ToastUtils.showToast(this, "请填写职位名称");
			return;
		}
		if (TextUtils.isEmpty(majorEdit.getText().toString())) {
			ToastUtils.showToast(this, "请填写公司名称");
			return;
		}
		// This check reads the displayed text, but the values compared and sent come from
		// startDate and endDate.
		if (TextUtils.isEmpty(startDateText.getText().toString())
				|| TextUtils.isEmpty(endDateText.getText().toString())) {
			ToastUtils.showToast(this, "请选择实习时间");
			return;
		}
		// Both dates are parsed as yyyyMM; a start later than the end, or later than the current
		// time from DateUtils, is refused.
		Date start = DateUtils.parseDate(startDate, "yyyyMM");
		Date end = DateUtils.parseDate(endDate, "yyyyMM");
		if (start.getTime() > end.getTime()) {
			ToastUtils.showToast(this, "结束时间应大于开始时间");
			return;
		}
		long now = DateUtils.currentMillis();
		if (start.getTime() > now) {
			ToastUtils.showToast(this, "结束时间应大于开始时间");
			return;
		}
		if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtils.showToast(this, "请填写工作内容");
			return;
		}
		loadingDialog.show();
		NetOperate ne = new NetOperate(this).callBack(
				new InternshipUserInfoCallback(this), FindUserInfoResult.class);
		// Only the description goes through StringUtils.cleanText; the title and company are sent
		// as typed.
		ne.param(
				new PracticeExpUpdateParam(practiceId, startDate,
						endDate, majorEdit.getText().toString(),
						nameEdit.getText().toString(), StringUtils.cleanText(contentEdit.getText().toString())))
				.url(ApiEndpoints.xyPracticeExpUpdateOrAddUrl);
		ne.doRequest();

	}

}
