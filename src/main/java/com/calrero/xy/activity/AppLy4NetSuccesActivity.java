/*
 * Shows the application-success screen, whose one action opens the company page from
 * "urlLookUpEcomp" in a web screen titled 企业详情 and then closes this screen.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.util.ActionBarHelper;

/**
 * ClassName: AppLy4NetSuccesActivity
 * @Description: 申请成功；可查看企业页面（extra "urlLookUpEcomp"）
 */
public class AppLy4NetSuccesActivity extends BaseActivity implements View.OnClickListener {

	private String urlLookUpEcomp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Empty menu text and a null listener leave the action bar with no right-hand action.
		ActionBarHelper.setupActionBar(this, getActionBar(), "申请成功", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_apply4net_success);
		urlLookUpEcomp = getIntent().getStringExtra("urlLookUpEcomp");
		View lookView = findViewById(R.id.succes_look_ecomp);
		// Without the company's address there is nothing to look at.
		lookView.setVisibility(TextUtils.isEmpty(urlLookUpEcomp) ? View.GONE : View.VISIBLE);
		lookView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, CommonWebCanBackViewActivity.class);
		intent.putExtra("url", urlLookUpEcomp);
		intent.putExtra("url_title", "企业详情");
		openActivity(intent);
		// Finishing after starting the web screen takes this screen off the back stack, so going
		// back from the company page does not return to it.
		finishActivity(this);
	}
}
