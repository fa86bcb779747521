/*
 * Shows a server-provided list of education entries for the user to pick from. onCreate starts the
 * request, and showResult fills the list once non-empty data arrives. Taps on list items go to
 * EdusItemClickListener. Both action bar buttons leave through onBackPressed, and the save button
 * first sets RESULT_OK if a list has loaded.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.calrero.swift.util.CollectionUtils;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.adapter.ListItemAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.util.ActionBarHelper;

/**
 * Lists schools from ApiEndpoints.getEducationsUrl. Save returns RESULT_OK with an empty intent, and both
 * action bar buttons close the screen.
 */
public class EdusListActivity extends BaseActivity implements OnClickListener {

	private ListView listView;
	/**
	 * Kept in a field but used only inside loadSchools.
	 */
	private NetOperate<BaseBean, AutoTextResult> request;

	ListItemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_intention_layout);
		listView = (ListView) findViewById(R.id.lv_data);
		listView.setOnItemClickListener(new EdusItemClickListener(this));
		loadSchools();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBarHelper.setup(this, getActionBar(), "请选择当前学历", "保存", null, true, false, R.layout.actionbar_default_layout);
		getActionBar().getCustomView().findViewById(R.id.tv_menu_right).setOnClickListener(this);
		getActionBar().getCustomView().findViewById(R.id.ib_menu_left).setOnClickListener(this);
	}
	private void loadSchools() {
		request = new NetOperate<BaseBean, AutoTextResult>(this).url(ApiEndpoints.getEducationsUrl).cat(true)
				.callBack(new EdusListCallback(this), AutoTextResult.class);
		request.locker(this);
		if (request != null) {
			request.doRequest();
		}
	}

	final void showResult(AutoTextResult result) {
		// On a null result, null data or an empty list, no adapter is set. The list then stays
		// blank, and adapter stays null, so save returns no RESULT_OK.
		if (result != null && result.data != null && !CollectionUtils.isEmpty(result.data.values)) {
			adapter = new ListItemAdapter(this, result.data.values);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// RESULT_OK is set only after showResult has built an adapter; the intent carries no
		// extras.
		if(v.getId() == R.id.tv_menu_right){
			if(adapter!=null){
				setResult(Activity.RESULT_OK,new Intent());
			}
		}
		// Save and the back button both go through onBackPressed, the same path as the system back
		// key.
		if(v.getId() == R.id.ib_menu_left || v.getId() == R.id.tv_menu_right){
			onBackPressed();
		}

	}

}
