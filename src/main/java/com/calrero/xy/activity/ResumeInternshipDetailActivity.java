/*
 * Lists a resume's internship entries and lets the user add or delete them. onCreate builds the
 * list with an empty header and a relabelled add-more footer, then loads the entries for the
 * res_id extra at once. loadInternships and deleteItem each show loadingDialog before their
 * request, and their callbacks are given this activity. A long-press opens the delete menu through
 * showDeleteDialog, and its answer comes back in onActivityResult.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.request.result.PracticeExpListResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LoadingDialogFactory;

/**
 *模块名称：简历详情页
 */
public class ResumeInternshipDetailActivity extends BaseActivity implements View.OnClickListener{
	Dialog loadingDialog;
	/**
	 * Starts false because onCreate already loads; onStop sets it so the next onResume reloads,
	 * for example after returning from the edit screen.
	 */
	private boolean resumed;
	private ListView listView;
	BaseListAdapter<PracticeExpListResult.PracticeModel> adapter;
	private long resId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "实习经历", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_resume_edu_detail);
		listView=(ListView) findViewById(R.id.edu_detail_listview);
		adapter=new InternshipDetailAdapter(this, this, R.layout.internship_detail_item);
		View bottomView=LayoutInflater.from(this).inflate(R.layout.edu_detail_bottom, null);
		((TextView) bottomView.findViewById(R.id.detail_bottom_name)).setText("添加更多实习经历");
		bottomView.setOnClickListener(this);
		View headerView=new View(this);
		listView.addHeaderView(headerView);
		listView.addFooterView(bottomView);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new InternshipDetailLongClickListener(this));
		loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
		resId = getIntent().getLongExtra("res_id", 0l);
		loadInternships();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(resumed){//不是首次进入需要重新加载一次数据
			//加载初始化数据
			loadInternships();
		}
		// Cleared after every resume, so another reload needs a preceding onStop.
		resumed=false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		resumed=true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==10008&&resultCode>=0){//长按事件
			// The code minus one is used as the adapter index, since the header view takes list
			// position 0 and shifts positions by one.
			deleteItem(resultCode-1, adapter.getItem(resultCode-1).xypra_id);
		}
	}
	
	private void loadInternships(){
		loadingDialog.show();
		NetOperate netOperate=new NetOperate(this).callBack(new InternshipListCallback(this), PracticeExpListResult.class);
		netOperate.param(new InternshipDetailParam(this,resId)).url(ApiEndpoints.findXyPracticeExpListUrl);
		netOperate.doRequest();
	}
	
	void deleteItem(int position,long id){
		loadingDialog.show();
		// The row position goes to the callback, while the request itself carries only the entry
		// id.
		NetOperate netOperate=new NetOperate(this).callBack(new InternshipDeleteCallback(this,position), DeleteResult.class);
		netOperate.param(new InternshipDeleteParam(this, id)).url(ApiEndpoints.xyPracticeExpDeleteUrl);
		netOperate.doRequest();
	}
	
	final void updateList(PracticeExpListResult.Data data){
		// Clearing first replaces the rows rather than appending to an earlier load.
		adapter.clearData();
		adapter.addData(data.xyPracticeExpList);
	}

	/** The delete menu for a long-pressed row; it answers in onActivityResult. */
	void showDeleteDialog(int position) {
		openActivityForResult(new Intent(this, DelMenuActivity.class).putExtra("index", position), 10008);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edu_detail_bottom_layout:
			// Opens the edit screen with no extras.
			startActivity(new Intent(this, ResumeinternshipEditActivity.class));
			break;
		default:
			break;
		}
	}
}
