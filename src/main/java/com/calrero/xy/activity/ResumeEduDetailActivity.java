/*
 * Shows a resume's education entries in a list and lets the user add or delete them. onCreate
 * builds the list with an empty header and an add-more footer. onResume fetches the entries for
 * the res_id extra through loadEduList, whose callback hands the data to updateList. A long-press
 * opens the delete menu via showDeleteDialog; its answer arrives in onActivityResult, and
 * deleteItem sends the removal request with a callback that knows the row position.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.request.result.EduListResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;

/**
 * 教育经历-详情页面
 */
public class ResumeEduDetailActivity extends BaseActivity implements View.OnClickListener{

	private ListView listView;
	private Dialog dialog;
	BaseListAdapter<EduListResult.EduListModel> adapter;
	/**
	 * Starting true makes the first onResume load the list; onStop sets it again so a return to
	 * this screen reloads.
	 */
	boolean resumed=true;//为true时onResume会重新加载列表
	private long resId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		ActionBarHelper.setupActionBar(this, getActionBar(), "教育经历", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_resume_edu_detail);
		// A missing res_id yields 0, which is then sent as the resume id of the list request.
		resId = getIntent().getLongExtra("res_id", 0l);
		listView=(ListView) findViewById(R.id.edu_detail_listview);
		adapter=new EduDetailAdapter(this, this, R.layout.edu_detail_item);
		View bottomView=LayoutInflater.from(this).inflate(R.layout.edu_detail_bottom, null);
		bottomView.setOnClickListener(this);
		View headerView=new View(this);
		// The header occupies list position 0, so list positions run one ahead of adapter indexes.
		listView.addHeaderView(headerView);
		listView.addFooterView(bottomView);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new EduDetailLongClickListener(this));
		dialog=LoadingDialogFactory.createLoadingDialog(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==10009&&resultCode>=0){//长按事件
			// The returned code is treated as a list position that counts the header, so
			// subtracting one gives the adapter index of the row to delete.
			deleteItem(resultCode-1, adapter.getItem(resultCode-1).xyedu_id);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(resumed){//首次进入或从其他页面返回时需要加载数据
			//加载初始化数据
			loadEduList();
		}
		// Cleared after every resume, so only a preceding onStop triggers the next reload.
		resumed=false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		resumed=true;
	}
	
	private void loadEduList(){
		NetOperate netOperate=new NetOperate(this).callBack(new EduListCallback2(this), EduListResult.class);
		netOperate.param(new EduDetailParam(this,resId)).url(ApiEndpoints.findXyEduListUrl);
		netOperate.doRequest();
	}
	
	void deleteItem(int position,long id){
		NetOperate netOperate=new NetOperate(this).callBack(new EduDeleteCallback(this,position), DeleteResult.class);
		netOperate.param(new EduDeleteParam(this, id)).url(ApiEndpoints.xyEduExpDeleteUrl);
		netOperate.doRequest();
	}
	
	/**
	 * 初始化界面
	 * @param data
	 */
	final void updateList(EduListResult.Data data){
		// Clearing first replaces the rows instead of appending to what an earlier load showed.
		adapter.clearData();
		adapter.addData(data.xyEduExpDtoList);
	}

	/**
	 * The delete menu for a long-pressed row: it answers in onActivityResult with the row as the
	 * result code, or -1 when left without deleting.
	 */
	void showDeleteDialog(int position) {
		openActivityForResult(new Intent(this, DelMenuActivity.class).putExtra("index", position), 10009);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edu_detail_bottom_layout://增加教育经历
			// No edumodel extra is passed, so the edit screen opens empty and its eduId stays 0.
			startActivity(new Intent(this, ResumeEduEditActivity.class));
			break;
		default:
			break;
		}
	}

}
