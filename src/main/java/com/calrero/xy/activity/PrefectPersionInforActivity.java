/*
 * Collects a registering user's profile (name, gender, birth date, residence, school, education
 * level, graduation month and email) and submits it once every check passes. Clicks on the form
 * fields go through onClick to date and city popups, or to EditTextActivity and EdusListActivity,
 * whose replies come back in onActivityResult under request codes 3003 and 3000. Picked values are
 * kept as display text in the views and as codes in fields. saveInfo reads both back, strips the
 * Chinese date units and validates in a fixed order before sending. The residence picker reads
 * city data from the GET_CITYS preference, and onCreate fetches it when that preference is empty.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.SaveInfo4RegisterParam;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.view.ChooseDateWindow;
import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrefectPersionInforActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * schoolView is bound to et_birth and holds the chosen birth date. birthDateView is bound to
	 * et_date and holds the graduation month. addressView shows the residence names.
	 */
	TextView schoolView,birthDateView,addressView;
	private TextView rightMenuView,schoolView2,degreeView;
	private ImageView manView,femaleView;
	private EditText emailEdit,nameEdit;
	/**
	 * 0 means no gender has been picked yet, 1 is man and 2 is woman.
	 */
	private int gender = 0;
	/**
	 * Filled from EditTextActivity's reply under request 3003. schoolName, not the text view, is
	 * what gets validated and sent.
	 */
	private String schoolCode = "";
	private String schoolName = "";
	/**
	 * Education code from EdusListActivity's reply under request 3000; the readable label only
	 * goes to degreeView.
	 */
	private String educationCode = "";
	/**
	 * Residence code from the city picker: the area code for a three-level pick, or the city code
	 * for a two-level one. Validation checks the displayed name, not this code.
	 */
	String dqCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prefect_persion_infor);
		
		schoolView = (TextView)this.findViewById(R.id.et_birth);
		schoolView.setOnClickListener(this);
		
		birthDateView = (TextView)this.findViewById(R.id.et_date);
		birthDateView.setOnClickListener(this);
		
		addressView = (TextView)this.findViewById(R.id.et_address);
		addressView.setOnClickListener(this);
		
		degreeView = (TextView)this.findViewById(R.id.et_degree);
		degreeView.setOnClickListener(this);
		
		femaleView = (ImageView)this.findViewById(R.id.gender_female);
		femaleView.setOnClickListener(this);
		
		manView = (ImageView)this.findViewById(R.id.gender_man);
		manView.setOnClickListener(this);
		
		schoolView2 = (TextView)this.findViewById(R.id.et_school);
		schoolView2.setOnClickListener(this);
		
		emailEdit = (EditText)this.findViewById(R.id.et_email);
		
		nameEdit = (EditText)this.findViewById(R.id.et_name);
		
		// Cities are fetched only when no city JSON is cached under GET_CITYS. loadCities repeats
		// the same check, so it can also be called on its own.
		if (TextUtils.isEmpty(PrefsUtil.getString("GET_CITYS", "")))
		{
			loadCities();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume. Because null is passed as the listener argument, the right
		// menu is then looked up in the action bar's custom view and given this activity as its
		// click listener.
		ActionBarHelper.setupActionBar(this, this.getActionBar(),
				"完善信息", "完成", null, false, false, R.layout.actionbar_default_layout);
		rightMenuView = (TextView) this.getActionBar().getCustomView()
				.findViewById(R.id.tv_menu_right);
		rightMenuView.setOnClickListener(this);
		
	}
	
	/**
	 * 屏蔽返回键，不允许退出当前页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menu_right:
			saveInfo();
			break;
		case R.id.et_school:  // 毕业院校
			Intent intent = new Intent(this, EditTextActivity.class);
			// fromType 3 and the current school text go to EditTextActivity. Its reply carries
			// text and code extras, which onActivityResult reads.
			intent.putExtra("fromType", 3);
			intent.putExtra("deflautStr", schoolView2.getText().toString().trim());
			openActivityForResult(intent, 3003);
			
			break;
		case R.id.gender_man:  // 男士
			// Both icons are reset on each tap, so only the tapped gender shows as checked.
			gender = 1;
			manView.setImageResource(R.drawable.gender_man_checked);
			femaleView.setImageResource(R.drawable.gender_female_normal);
			break;
		case R.id.gender_female:  // 女士
			gender = 2;
			manView.setImageResource(R.drawable.gender_man_normal);
			femaleView.setImageResource(R.drawable.gender_female_checked);
			break;
			
		case R.id.et_birth:  // 出生日期
		// Both date fields share one popup; showStartTimeDialog branches on the clicked view's id.
		case R.id.et_date:  // 毕业时间
			showStartTimeDialog(v);
			break;
		case R.id.et_address:  // 居住地
			showCityPicker(v);
			break;
			
		case R.id.et_degree:  // 当前学历
			Intent intent2 = new Intent(this, EdusListActivity.class);
			openActivityForResult(intent2, 3000);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked. Any returned Intent overwrites the values, and a null Intent
		// leaves the previous selection as it was.
		if (3003 == requestCode)
		{
			if (data!=null)
			{
				schoolName = data.getStringExtra("text");
				schoolCode = data.getStringExtra("code");
				
				schoolView2.setText(schoolName);
				
			}
		}
		else if (3000 == requestCode)
		{
			if (data!=null)
			{
				String eduString = data.getStringExtra("text");
				educationCode = data.getStringExtra("code");
				
				degreeView.setText(eduString);
			}
		}
	}
	
	/**
	 * Counts the characters in the range U+4E00 to U+9FA5 and compares that count with the length.
	 * The pattern has no groups, so groupCount() is 0 and each match adds exactly 1. Example: 张三
	 * gives len 2 and count 2, so true; 张a gives len 2 and count 1, so false. An empty string
	 * gives 0 == 0, which is true, so saveInfo tests for an empty name first.
	 */
	private boolean isAllChinese(String content) {
		int count = 0;
		int len = content.length();
		String regex = "[\\u4e00-\\u9fa5]";// 匹配中文
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(content);
		while (m.find()) {
			for (int i = 0; i <= m.groupCount(); i++) {
				count = count + 1;
			}
		}
		LogUtils.info("parse saveInfo isChinese len = " + len + ",count = " + count);
		return (len == count) ? true : false;
	}
	
	/**
	 * Builds the parameters from the views and fields, then checks them in order and shows a toast
	 * for the first failure. The request is sent only when every check passes. The name must be
	 * non-empty, 2 to 10 characters long and all Chinese. Residence is checked by its display name
	 * and school by schoolName.
	 */
	private void saveInfo()
	{
		final String birth = schoolView.getText().toString();
		final String  graduate_date= birthDateView.getText().toString();
		
		// Strips the date units. A birth date shown as 1995年01月01日 becomes 19950101, and a
		// graduation date shown as 2016年07月 becomes 201607.
		final String  user_birth_date = birth.replaceAll("年", "").replaceAll("月", "").replaceAll("日", "");
		final String  eduTime = graduate_date.replaceAll("年", "").replaceAll("月", "");
		SaveInfo4RegisterParam params = new SaveInfo4RegisterParam();
		params.user_name = nameEdit.getText().toString();
		params.user_birth_date = user_birth_date;
		params.user_dq = dqCode;
		params.user_dq_name = addressView.getText().toString();
		params.user_email = emailEdit.getText().toString();
		// user_sex is assigned only after a gender icon was tapped: 1 gives 男 and 2 gives 女.
		if(gender>0)
		{
			params.user_sex = gender == 1?"男":"女";
		}
		params.education = educationCode;
		params.graduate_date = eduTime;
		params.school = schoolName;
		params.school_code = schoolCode;
		LogUtils.info("parse saveInfo url = "+ApiEndpoints.saveUserInfo4RegisterUrl+",param = "+params.toString());
		if(TextUtils.isEmpty(params.user_name))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请填写真实姓名");
		}
		else if(params.user_name.length()<2 || params.user_name.length()>10)
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请填写真实姓名");
		}
		else if(!isAllChinese(params.user_name))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请填写真实姓名");
		}
		else if(TextUtils.isEmpty(params.user_sex))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请选择性别");
		}
		else if(TextUtils.isEmpty(params.user_birth_date))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请选择出生日期");
		}
		else if(TextUtils.isEmpty(params.user_dq_name))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请选择居住地");
		}
		else if(TextUtils.isEmpty(params.school))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请填写就读院校");
		}
		else if(TextUtils.isEmpty(params.education))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请选择当前学历");
		}
		else if(TextUtils.isEmpty(params.graduate_date))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请选择毕业时间");
		}
		else if(TextUtils.isEmpty(params.user_email))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 请填写联系邮箱");
		}
		else if(!CommonUtils.isEmail(params.user_email))
		{
			ToastUtils.showToast(PrefectPersionInforActivity.this, " 邮箱格式不正确");
		}
		else
		{
			// PrefectInfoSubmitCallback receives the BaseResult. It is registered before the
			// parameters and URL are set and the request is fired.
			NetOperate<BaseBean, BaseResult> request = new NetOperate<BaseBean, BaseResult>(PrefectPersionInforActivity.this);
			PrefectInfoSubmitCallback response = new PrefectInfoSubmitCallback(PrefectPersionInforActivity.this);
			request.callBack(response, BaseResult.class);
			
			LogUtils.info("parse saveInfo url = "+ApiEndpoints.saveUserInfo4RegisterUrl+",param = "+params.toString());
			request.param(params)
					.url(ApiEndpoints.saveUserInfo4RegisterUrl);
			request.doRequest();
		}
	}
	
	/**
	 * 出生日期 / 毕业时间选择窗口
	 */
	public void showStartTimeDialog(final View view) {
		// The listener checks the clicked view's id when a date is picked. et_birth gets year,
		// month and day in schoolView; any other view gets year and month in birthDateView. The
		// hour value is ignored.
		ChooseDateWindow mStartTimeWindow = new ChooseDateWindow(PrefectPersionInforActivity.this,
				new ChooseDateWindow.onCalanderWindowSelectListener() {

					@Override
					public void onWindowInfoSelected(String year,
							String month, String day, String hour) {
						if (view.getId() == R.id.et_birth) {
							schoolView.setText(year + "年" + month + "月" + day
									+ "日");
						} else {
							birthDateView
									.setText(year + "年" + month + "月");
						}
					}
				});

		// The birth date opens at 1995-01-01 with the day column shown. The graduation date opens
		// at 2016-07-01 with the day column hidden and setMaxY applied.
		if (view.getId() == R.id.et_birth) {
			mStartTimeWindow.setDayVisable(true);
			mStartTimeWindow.setTitle("请选择出生日期");
			mStartTimeWindow.setDate("1995", "01", "01", "00");
		} else {
			mStartTimeWindow.setDayVisable(false);
			mStartTimeWindow.setTitle("请选择毕业时间");
			mStartTimeWindow.setDate("2016", "07", "01", "00");
			mStartTimeWindow.setMaxY();
		}
		mStartTimeWindow.setTag("年", "月", "日");
		mStartTimeWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 居住地窗口
	 */
	private void showCityPicker(View view) {
		// A three-level pick stores the area code in dqCode and a two-level pick stores the city
		// code. Both write the names joined with hyphens to addressView.
		ChooseNameCodeDataWindow addressDataWindow = new ChooseNameCodeDataWindow(
				PrefectPersionInforActivity.this,
				new ChooseNameCodeDataWindow.onDataWindowSelectListener() {

					@Override
					public void onWindowInfoChoosed(String provinceStr, String provinceCode, String cityStr, String cityCode, String areaStr, String areaCode) {
						addressView.setText(provinceStr + "-" + cityStr + "-" + areaStr);
						dqCode = areaCode;
					}

					@Override
					public void onWindowInfoChoosed(String provinceStr, String provinceCode, String cityStr, String cityCode) {
						addressView.setText(provinceStr + "-" + cityStr);
						dqCode = cityCode;
					}
				});
		// The cached JSON is parsed with Gson into GetCitysResult each time the picker opens. With
		// nothing cached, the window still opens, but without data.
		String  json = PrefsUtil.getString("GET_CITYS", "");
		if(!TextUtils.isEmpty(json))
		{
			Gson gson = new Gson();
			Type type = new TypeToken<GetCitysResult>() {}.getType();
			GetCitysResult result = gson.fromJson(json, type);
			addressDataWindow.setData(result);
		}
		addressDataWindow.setTitle("选择居住地");
		addressDataWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
	
	private void loadCities()
	{
		// When cities are already cached this only logs them. Otherwise it requests getCitiesUrl
		// with PrefectInfoRequestHelper as the parameter, and PrefectInfoCitysCallback handles the
		// reply.
		if(!TextUtils.isEmpty(PrefsUtil.getString("GET_CITYS", "")))
		{
			LogUtils.debug("doMessageThread getCitys =" + PrefsUtil.getString("GET_CITYS", ""));
		}
		else
		{
			NetOperate<BaseBean, GetCitysResult> request = new NetOperate<BaseBean, GetCitysResult>(this);
			PrefectInfoCitysCallback response = new PrefectInfoCitysCallback(this);
			request.callBack(response, GetCitysResult.class);
			
			PrefectInfoRequestHelper params = new PrefectInfoRequestHelper(this);
			request.param(params)
					.url(ApiEndpoints.getCitiesUrl);
			request.doRequest();
		}
	}
}
