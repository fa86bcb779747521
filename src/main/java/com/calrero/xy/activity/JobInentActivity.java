/*
 * Lets the user choose cities and job types for their job intention, then save them. Each text
 * view opens a picker for a result: 101 for cities, 102 for types. onActivityResult turns the
 * returned list into a comma-joined title on screen and a comma-joined value string kept in
 * addressValue or typeValue. The save item sends both value strings and, on success, copies them
 * into the stored user info. The next button opens the home screen and finishes this one.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.HttpListener;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.UserInfo;
import com.calrero.xy.user.UserInfoUtil;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.swift.net.ToastUtils;

import java.util.ArrayList;

/**
 * 职位意向
 * 
 * 
 */
public class JobInentActivity extends BaseActivity implements View.OnClickListener {
	private TextView addressView, typeView, saveMenuView;
	/**
	 * Time of the last accepted save tap, used to drop taps that come within one second of it.
	 */
	private long lastSaveTime;
	String addressValue = "";
	String typeValue = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_intension_activity);
		addressView = (TextView) findViewById(R.id.address);
		addressView.setOnClickListener(this);
		typeView = (TextView) findViewById(R.id.type);
		typeView.setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The action bar is rebuilt on every resume, which binds the save item to onClick again.
		ActionBarHelper.initActionBar(this, getActionBar(), "求职意向", "保存", null, true, false, R.layout.actionbar_default_layout);
		View customView = getActionBar().getCustomView();
		saveMenuView = (TextView) customView.findViewById(R.id.tv_menu_right);
		saveMenuView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_menu_right:
			submitIntention();
			break;
		case R.id.address:
			openActivityForResult(new Intent(this, ChooseCityActivity.class), 101);
			break;
		case R.id.type:
			Intent intent = new Intent(this, JobIntentionListActivity.class);
			// The list screen returns the chosen types under "checked_list", which
			// onActivityResult reads for request 102.
			intent.putExtra("subpage", true);
			openActivityForResult(intent, 102);
			break;
		case R.id.next:
			openActivity(new Intent(this, HomeActivity.class));
			finish();
			break;
		}
	}

	private void submitIntention() {
		// A tap within 1000 ms of the last accepted one is dropped. For example, taps at 5000 and
		// 5600 send one request.
		if (System.currentTimeMillis() - lastSaveTime < 1000) {
			return;
		}
		lastSaveTime = System.currentTimeMillis();
		final String sentCity = addressValue;
		final String sentType = typeValue;
		NetOperate<BaseBean, BaseResult> saveIntentionOp = new NetOperate<BaseBean, BaseResult>(JobInentActivity.this)
		.callBack(new HttpListener<BaseResult>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSucc(BaseResult model) {
				ToastUtils.showToast(JobInentActivity.this, "保存成功");
				UserInfo user = UserInfoUtil.getUserInfo(JobInentActivity.this);
				// The values captured when the request was built are stored, so a choice made
				// while the request was pending does not replace what was sent.
				user.city_ids = sentCity;
				user.job_class_ids = sentType;
				UserInfoUtil.putUserInfo(JobInentActivity.this, user);
			}

			@Override
			public void onFail(BaseResult model) {
			}
		}, BaseResult.class);
		saveIntentionOp.param(new BaseBean() {
			// The parameter bean carries the same captured strings as the callback, under city_vs
			// and job_class_vs.
			@FieldMarker String city_vs = sentCity;
			@FieldMarker String job_class_vs = sentType;
		});
		saveIntentionOp.url(ApiEndpoints.saveJobConfigUrl);
		saveIntentionOp.doRequest();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101) {
			if (data != null) {
				ArrayList<GetCitysResult.NameVal> cityNames = (ArrayList<GetCitysResult.NameVal>) data.getSerializableExtra("address");
				// A null or empty list leaves the previous title and value as they were.
				if (cityNames != null && !cityNames.isEmpty()) {
					String addressTitle = "";
					addressValue = "";
					// Each name goes into the title, but only non-empty vals go into the value.
					// For example, A/"1" and B/"" give the title "A,B" and the value "1". The
					// trailing comma is then cut from each.
					for (int i = 0, size = cityNames.size(); i < size; i++) {
						addressTitle += cityNames.get(i).name + ",";
						if (!TextUtils.isEmpty(cityNames.get(i).val)) {
							addressValue += cityNames.get(i).val + ",";
						}
					}
					if (addressValue.length() > 0) {
						addressValue = addressValue.substring(0, addressValue.length() - 1);
					}
					// The list is non-empty here, so the title always ends in a comma that can be
					// dropped.
					addressTitle = addressTitle.substring(0, addressTitle.length() - 1);
					addressView.setText(addressTitle);
				}
			}
		} else if (requestCode == 102) {
			if (data != null) {
				ArrayList<AutoTextResult.AutoText> types = (ArrayList<AutoTextResult.AutoText>) data.getSerializableExtra("checked_list");
				if (types != null && !types.isEmpty()) {
					String typeTitle = "";
					typeValue = "";
					// Built the same way as the city strings: every name in the title, only
					// non-empty vals in typeValue.
					for (int i = 0, size = types.size(); i < size; i++) {
						typeTitle += types.get(i).name + ",";
						if (!TextUtils.isEmpty(types.get(i).val)) {
							typeValue += types.get(i).val + ",";
						}
					}
					if (typeValue.length() > 0) {
						typeValue = typeValue.substring(0, typeValue.length() - 1);
					}
					typeTitle = typeTitle.substring(0, typeTitle.length() - 1);
					typeView.setText(typeTitle);
				}
			}
		}
	}
}
