/*
 * Shows the job categories from the server as a checkable list and returns the checked ones to the
 * caller. onCreate reads the preselected types from the "type" extra, adds a header row and starts
 * the request. showTypes then builds the adapter and marks the preselected entries. Save puts the
 * checked items into the result as "checked_list" and closes; the left button closes without
 * setting a result.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.HttpListener;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.util.CollectionUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.adapter.JobIntentionAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;

/**
 * 职位意向列表
 * 
 * 
 */
public class JobIntentionListActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	private JobIntentionAdapter typeAdapter;
	private ArrayList<AutoTextResult.AutoText> selectedTypes;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_intention_layout);
		if (getIntent() != null) {
			// selectedTypes stays null when there is no "type" extra, and is handed to syncChecked
			// in that state.
			selectedTypes = (ArrayList<AutoTextResult.AutoText>) getIntent().getSerializableExtra("type");
		}
		listView = (ListView) findViewById(R.id.lv_data);
		listView.setDividerHeight(0);
		listView.setDivider(new ColorDrawable(Color.WHITE));
		View headerView = LayoutInflater.from(this).inflate(R.layout.job_intention_header, null);
		listView.addHeaderView(headerView);
		loadTypes();
	}

	@Override
	protected void onResume() {
		super.onResume();

		ActionBarHelper.initActionBar(this, getActionBar(), "期望工作分类", "保存", null, true, false, R.layout.actionbar_default_layout);
		View customView = getActionBar().getCustomView();
		customView.findViewById(R.id.tv_menu_right).setOnClickListener(this);
		customView.findViewById(R.id.ib_menu_left).setOnClickListener(this);
	}

	private NetOperate<BaseBean, AutoTextResult> typeRequest;

	private void loadTypes() {
		typeRequest = new NetOperate<BaseBean, AutoTextResult>(JobIntentionListActivity.this);
		// A failure is ignored, leaving the list with no adapter.
		typeRequest.url(ApiEndpoints.getJobTitlesUrl).cat(true).callBack(new HttpListener<AutoTextResult>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSucc(AutoTextResult model) {
				showTypes(model);
			}

			@Override
			public void onFail(AutoTextResult model) {
			}
		}, AutoTextResult.class);
		typeRequest.locker(this);
		if (typeRequest != null) {
			typeRequest.doRequest();
		}
	}

	final void showTypes(AutoTextResult data) {
		if (data != null) {
			// The adapter is built only for a non-empty value list, which is first copied into a
			// new ArrayList.
			if (null != data.data && !CollectionUtils.isEmpty(data.data.values)) {
				typeAdapter = new JobIntentionAdapter(this, new ArrayList<AutoTextResult.AutoText>(data.data.values));
				listView.setAdapter(typeAdapter);
				typeAdapter.syncChecked(selectedTypes);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_menu_right) {

			// Before the list loads there is no adapter, so save sets no result and only closes,
			// like the left button.
			if (typeAdapter != null) {
				Intent intent = new Intent();
				intent.putExtra("checked_list", typeAdapter.getCheckedItems());
				setResult(RESULT_OK, intent);
			}
		}
		// Both buttons end in onBackPressed, which finishes with whatever result has been set.
		if (v.getId() == R.id.ib_menu_left || v.getId() == R.id.tv_menu_right) {
			onBackPressed();
		}
	}
}
