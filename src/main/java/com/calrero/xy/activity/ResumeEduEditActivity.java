/*
 * Edits one education entry of a resume, new or existing, and saves it. fillForm copies an
 * edumodel extra into the views and into the fields that saveEdu later sends; without that extra
 * eduId stays 0. School and major come back from EditTextActivity through onActivityResult. The
 * degree comes from a chooser built on options cached under getEducations, and the two dates come
 * from a month picker that is given the tapped view. saveEdu checks the inputs in order and stops
 * with a toast at the first failure; otherwise it posts everything in one update-or-add request.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.DateUtils;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.EduExpUpdateParam;
import com.calrero.xy.request.result.EduListResult;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.request.result.NameValuesResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * ClassName: ResumeEduEditActivity
 * @Description: 增加或修改简历的教育经历
 */
public class ResumeEduEditActivity extends BaseActivity implements View.OnClickListener{

	Dialog dialog;
	
	private TextView schoolView;
	
	private TextView majorView;
	
	TextView degreeView;
	
	TextView startView;
	
	TextView endView;
	/**
	 * Dates are kept as yyyyMM strings for the request, while the views show them through the
	 * pattern yyyy年M月, which drops the month's leading zero.
	 */
	String startDate;
	String endDate;
	private String school;
	private String major;
	/**
	 * Code of the chosen degree, sent in place of the name that degreeView shows.
	 */
	String degreeCode;
	/**
	 * Set together with school, either from the edited entry or from the code extra that
	 * EditTextActivity returns.
	 */
	private String schoolCode;
	/**
	 * Sent with the save request; it is 0 unless an edumodel extra supplied an id.
	 */
	private long eduId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(),"教育经历", "保存", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_resume_edu_edit);
		schoolView = (TextView) findViewById(R.id.base_edit_name);
		majorView = (TextView) findViewById(R.id.base_edit_zy);
		degreeView = (TextView) findViewById(R.id.base_edit_xl);
		startView = (TextView) findViewById(R.id.base_edit_rx);
		endView = (TextView) findViewById(R.id.base_edit_by);	
		//学校
		schoolView.setOnClickListener(this);
		//专业
		majorView.setOnClickListener(this);
		//学历
		degreeView.setOnClickListener(this);
		//入学
		startView.setOnClickListener(this);
		//毕业
		endView.setOnClickListener(this);
		dialog=LoadingDialogFactory.createLoadingDialog(this);
		String education = PrefsUtil.getString("getEducations", "");
		// Filling the form does not depend on the options, so it runs before they may be fetched.
		fillForm();
		// Options are fetched only when nothing is cached; showDegreeOptions reads the same cache.
		if(TextUtils.isEmpty(education)){
			loadEducations();
		}
	}
	
	/**
	 * 填充原来的数据
	 */
	private void fillForm(){
		Serializable serializable = getIntent().getSerializableExtra("edumodel");
		if(serializable!=null){
			EduListResult.EduListModel edu = (EduListResult.EduListModel) serializable;
			// Each field is copied only when non-empty, so blank parts of the entry leave the
			// layout's own text in place.
			eduId=edu.xyedu_id;
			if(!TextUtils.isEmpty(edu.xyedu_school)){
				schoolView.setText(edu.xyedu_school);
				school=edu.xyedu_school;
				// The school code is taken along with the name and may itself be empty.
				schoolCode=edu.xyedu_school_code;
			}
			if(!TextUtils.isEmpty(edu.xyedu_special)){
				majorView.setText(edu.xyedu_special);
				major=edu.xyedu_special;
			}
			if(!TextUtils.isEmpty(edu.xyedu_education_name)){
				degreeView.setText(edu.xyedu_education_name);
				degreeCode=edu.xyedu_education;
			}
			if(!TextUtils.isEmpty(edu.xyedu_start)){
				String date = DateUtils.formatDate(DateUtils.parseDate(edu. xyedu_start, "yyyyMM"), "yyyy年M月");
				startView.setText(date);
				startDate=edu. xyedu_start;
			}
			if(!TextUtils.isEmpty(edu.xyedu_end)){
				String date = DateUtils.formatDate(DateUtils.parseDate(edu. xyedu_end, "yyyyMM"), "yyyy年M月");
				endView.setText(date);
				endDate=edu. xyedu_end;
			}
		}
	}
	
	/**
	 * 毕业或入学时间选择器
	 * @param v
	 */
	public void showDegreeDialog(View v) {
		ChooseDateWindow chooseDateWindow = new ChooseDateWindow(this,
				new ChooseDateResultListener2(this,v));
		// The tapped view decides which date is being picked; the same view is also handed to the
		// result listener.
		if (v.getId() == R.id.base_edit_rx) {
			chooseDateWindow.setDayVisable(false);
			chooseDateWindow.setTitle("请选择入学时间");
		} else {
			chooseDateWindow.setDayVisable(false);
			chooseDateWindow.setTitle("请选择毕业时间");
			// Only the graduation picker gets an upper year bound and a preset initial date; both
			// pickers hide the day column.
			chooseDateWindow.setMaxY();
			chooseDateWindow.setDate("2016", "07", "01","00");
		}
		chooseDateWindow.setTag("年", "月", "日");
		chooseDateWindow.showAtLocation(this.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 选择学历
	 * @param v
	 */
	private void showDegreeOptions(View v) {
		String detail = PrefsUtil.getString("getEducations", "");
		if (!TextUtils.isEmpty(detail)) {
			// The cached JSON is parsed with the Type supplied by EducationsCallback2.
			NameValuesResult education = (NameValuesResult) new Gson().fromJson(detail,new EducationsCallback2(this).getType());
			if (education.getData() == null || education.getData().values == null|| education.getData().values.isEmpty()) {
				// An empty option list is dropped from the cache, so the next onCreate of this
				// screen fetches it again; this tap then shows nothing.
				PrefsUtil.remove(this, "getEducations");
			} else {
				ChooseOneItemWindow window = new ChooseOneItemWindow(this,new ChooseOneItemResultListener(this, education));
				// Names are added in the same order as the values, so an index picked in the
				// window points at the same entry of education that the listener holds.
				ArrayList<String> degrees = new ArrayList<String>();
				for (NameValuesResult.NameVal degree : education.getData().values) {
					degrees.add(degree.name);
				}
				window.setData(degrees);
				window.setTitle("请选择学历");
				window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menu_right:
			//保存
			saveEdu();
			break;
		case R.id.base_edit_name:
			//学校
			Intent i=new Intent(this,EditTextActivity.class);
			i.putExtra("fromType", 3);
			// While the view still shows the 必填 placeholder, the editor opens without default
			// text.
			if (!schoolView.getText().toString().equals("必填")) {
				i.putExtra("deflautStr", schoolView.getText().toString().trim());
			}
			// Request codes 10003 and 10002 tell the school and major results apart in
			// onActivityResult.
			openActivityForResult(i, 10003);
			break;
		case R.id.base_edit_zy:
			//专业
			Intent i2=new Intent(this,EditTextActivity.class);
			i2.putExtra("fromType", 4);
			if (!majorView.getText().toString().equals("必填")) {
				i2.putExtra("deflautStr", majorView.getText().toString().trim());
			}
			openActivityForResult(i2, 10002);
			break;
		case R.id.base_edit_xl:
			//学历
			showDegreeOptions(v);
			break;
		case R.id.base_edit_by:
			//毕业时间
			showDegreeDialog(v);
			break;
		case R.id.base_edit_rx:
			//入学时间
			showDegreeDialog(v);
			break;	
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent, as when the editor closes without a result, leaves the field and its
		// stored value untouched.
		if(requestCode==10003&&data!=null){//学校
			school=data.getStringExtra("text");
			schoolView.setText(school);
			schoolCode=data.getStringExtra("code");
		}else if(requestCode==10002&&data!=null){//专业
			major=data.getStringExtra("text");
			majorView.setText(major);
		}
	}
	
	/**
	 * 获取用户教育选项
	 */
	private void loadEducations(){
		dialog.show();
		String education = PrefsUtil.getString("getEducations", "");
		// The cache is checked again here; when it is already filled, the call only logs the
		// cached value.
		if(!TextUtils.isEmpty(education)){
			LogUtils.debug("doMessageThread getEducations =" + PrefsUtil.getString("getEducations", ""));
		}else{
			NetOperate netOperate=new NetOperate(this).callBack(new EducationsRequestCallback(this), NameValuesResult.class);
			netOperate.param(new ResumeEduEditParam(this)).url(ApiEndpoints.getEducationOptionsUrl);
			netOperate.doRequest();
		}
	}
	
	private void saveEdu(){
		//对数据进行基本的验证
		if (TextUtils.isEmpty(school)) {
			ToastUtils.showToast(this,"请填写学校名称");
			return;
		}
		if (TextUtils.isEmpty(majorView.getText().toString())) {
			ToastUtils.showToast(this,"请填写专业");
			return;
		}
		
		if (TextUtils.isEmpty(degreeView.getText().toString())) {
			ToastUtils.showToast(this,"请选择学历");
			return;
		}
		
		if (TextUtils.isEmpty(startView.getText().toString())||TextUtils.isEmpty(endView.getText().toString())) {
			ToastUtils.showToast(this,"请选择就读时间");
			return;
		}
		//判断毕业时间和入学时间
		Date startDate0=DateUtils.parseDate(startDate, "yyyyMM");
		Date endDate0=DateUtils.parseDate(endDate, "yyyyMM");
		if(startDate0.getTime()>endDate0.getTime()){
			ToastUtils.showToast(this,"毕业时间应大于入学时间");
			return;
		}
		NetOperate netOperate=new NetOperate(this).url(ApiEndpoints.xyEduExpUpdateOrAddUrl).callBack(new EduEditUserInfoCallback(this), FindUserInfoResult.class);
		netOperate.param(new EduExpUpdateParam(eduId,startDate, endDate, school, schoolCode, major, degreeCode)).url(ApiEndpoints.xyEduExpUpdateOrAddUrl);
		netOperate.doRequest();
	}
}
