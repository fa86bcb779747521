/*
 * Lists a resume's language abilities and lets the user add, re-level and delete them. Languages
 * and their levels come from a GET_LANGUAGE cache, which is filled by a request when it is empty.
 * The footer opens a language chooser for a new entry, a tap on a row leads to showLanguageEdit,
 * and a long-press opens the delete menu answered in onActivityResult. The fields from languageId
 * to degreeExamList are shared state: onClick and showLanguageEdit change some of them, and
 * saveLanguage sends four of them as they stand at call time.
 */
package com.calrero.xy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.param.LanguageUpdateParam;
import com.calrero.xy.request.result.DeleteResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.request.result.FindUserInfoResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.DensityUtils;
import com.calrero.xy.util.LoadingDialogFactory;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.view.ChooseCodeDataWindow;
import com.calrero.xy.widget.view.ChooseOneItemWindow;

import java.util.ArrayList;
import java.util.List;

/**
 *模块名称：简历详情页
 */
public class ResumeLanDetailActivity extends BaseActivity implements View.OnClickListener{
	Dialog loadingDialog;
	private ListView listView;
	BaseListAdapter<FindResumeResult.LanguageAbilityDtos> adapter;
	private long resId;
	/**
	 * A value of 0 marks a new entry.
	 */
	long languageId;
	int pendingPosition;
	/** The language's code, and the codes and names of its levels (comma-joined) that saveLanguage sends. */
	String languageName;
	String levelCode;
	List<FindResumeResult.DegreeModel> levels;
	String abilityCode;
	/** The level a tapped row changes, and the row's levels when it has several to pick from. */
	String degreeExam;
	List<FindResumeResult.DegreeModel> degreeExamList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), "语言能力", "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.activity_resume_lan_detail);
		listView=(ListView) findViewById(R.id.lan_detail_listview);
		adapter=new LanguageDetailAdapter(this, this, R.layout.lan_detail_item);
		listView.setOnItemClickListener(new LanguageItemClickListener2(this));
		View bottomView=LayoutInflater.from(this).inflate(R.layout.edu_detail_bottom, null);
		((TextView) bottomView.findViewById(R.id.detail_bottom_name)).setText("添加更多语言能力");
		bottomView.setOnClickListener(this);
		View headerView=new View(this);
		// The header here is given a 10dp height, which leaves a gap above the first row; it still
		// takes list position 0.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, (int) DensityUtils.dpToPx(this, 10f)));
		listView.addHeaderView(headerView);
		loadingDialog = LoadingDialogFactory.createLoadingDialog(this);
		listView.addFooterView(bottomView);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new LanguageItemLongClickListener2(this));
		resId = getIntent().getLongExtra("res_id", 0l);
		// The list loads independently of the options; the language cache is needed only once a
		// chooser opens.
		loadLanDetail();
		String language = PrefsUtil.getString("GET_LANGUAGE", "");
		if(TextUtils.isEmpty(language)){
			//获取语种和等级
			loadLanguages();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only codes above zero delete; the code minus one is the adapter index because the header
		// view takes list position 0.
		if(requestCode==10006&&resultCode>0){//长按事件
			deleteLanguage(resultCode-1, adapter.getItem(resultCode-1).getXyla_id());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edu_detail_bottom_layout:
			// Resetting to 0 stops an id left over from an earlier row edit from being sent with a
			// new language.
			languageId=0l;
			showLanguageChooser();
			break;
		default:
			break;
		}
	}
	
	/**
	 * showLanguageChooser:(展示语言选择器)
	 */
	public void showLanguageChooser() {
		ChooseCodeDataWindow window = new ChooseCodeDataWindow(this,new LanguageChooseCallBack(this));
		String data = PrefsUtil.getString("GET_LANGUAGE", "");
		// With an empty cache the window opens with no data set; the options request from onCreate
		// may still be pending.
		if (!TextUtils.isEmpty(data)) {
			window.setData(new Gson().fromJson(data,
					GetCitysResult.class));
		}
		window.setTitle("请选择语种和等级");
		window.showAtLocation(this.getWindow().getDecorView().getRootView(),
					Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Edits a tapped row's level: with several levels the user first picks the one to change.
	 * degreeExamList is used once, so a later row with one level goes straight to the chooser.
	 */
	void showLanguageEdit() {
		List<FindResumeResult.DegreeModel> list = degreeExamList;
		degreeExamList = null;
		if (list != null && list.size() > 1) {
			showLevelPopup(list);
		} else {
			showLevelChooser(languageName);
		}
	}

	/** The delete menu for a long-pressed row; it answers in onActivityResult. */
	static void showDeleteLanguageDialog(ResumeLanDetailActivity activity, int position) {
		activity.openActivityForResult(new Intent(activity, DelMenuActivity.class).putExtra("index", position), 10006);
	}

	/**
	 * showLevelChooser:(选择等级)
	 * @param language
	 */
	void showLevelChooser(String language){
		String data = PrefsUtil.getString("GET_LANGUAGE", "");
		List<GetCitysResult.NameVal> level=new ArrayList<GetCitysResult.NameVal>();
		if (!TextUtils.isEmpty(data)) {
			GetCitysResult languages = new Gson().fromJson(data,GetCitysResult.class);
			// Takes the children of the first language whose val equals the given code as the
			// levels; with no match or no cache, the window opens empty.
			for(int i=0;i<languages.data.values.size();i++){
				if(language.equals(languages.data.values.get(i).val)){
					level.addAll(languages.data.values.get(i).children);
					break;
				}
			}
		}
		ChooseOneItemWindow window = new ChooseOneItemWindow(this,new LevelChooseCallBack(this,level));
		ArrayList<String> levels = new ArrayList<String>();
		// Names follow the order of level, which LevelChooseCallBack also holds, so a picked index
		// maps to the same entry.
		for (GetCitysResult.NameVal name : level) {
			levels.add(name.name);
		}
		window.setData(levels);
		window.setTitle("请选择语言能力");
		window.showAtLocation(this.getWindow().getDecorView().getRootView(),Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * loadLanguages:(加载语言列表数据)
	 */
	private void loadLanguages(){
		loadingDialog.show();
		NetOperate netOperate=new NetOperate(this).callBack(new LanguageRequestCallback(this), GetCitysResult.class);
		netOperate.param(new ResumeLanDetailHolder(this)).url(ApiEndpoints.getLanguagesUrl);
		netOperate.doRequest();
	}
	
	/**
	 * saveLanguage:(保存语言信息)
	 */
	final void saveLanguage(){
		loadingDialog.show();
		NetOperate netOperate=new NetOperate(this).callBack(new LanguageUserInfoCallback(this), FindUserInfoResult.class);
		// languageId is 0 when the flow began at the footer.
		netOperate.param(new LanguageUpdateParam(languageId,languageName,levelCode,abilityCode)).url(ApiEndpoints.xyLanguageUpdateOrAddUrl);
		netOperate.doRequest();
	}
	
	final void loadLanDetail(){
		loadingDialog.show();
		NetOperate netOperate=new NetOperate(this).callBack(new LanguageListCallback2(this), FindResumeResult.class);
		netOperate.param(new LanguageDetailParam(this, resId)).url(ApiEndpoints.findXyLanguageListUrl);
		netOperate.doRequest();
	}
	
	/**
	 * deleteLanguage:(删除语言信息)
	 * @param position
	 * @param xyla_id
	 */
	void deleteLanguage(int position,long xyla_id){
		loadingDialog.show();
		NetOperate netOperate=new NetOperate(this).callBack(new LanguageDeleteCallback(this, position), DeleteResult.class);
		// The position goes to the callback; the request carries only the entry id.
		netOperate.param(new LanguageDeleteParam2(this, xyla_id)).url(ApiEndpoints.xyLanguageDeleteUrl);
		netOperate.doRequest();
	}
	
	/**
	 * showLevelPopup:(语言等级选择框)
	 * @param levels
	 */
	private void showLevelPopup(List<FindResumeResult.DegreeModel> levels){
		View v = getLayoutInflater().inflate(R.layout.lan_edit_window, null);
		ListView boaLv = (ListView) v.findViewById(R.id.lan_edit_list);
		BaseListAdapter<FindResumeResult.DegreeModel> adapter0 = new LevelAdapter(this,this, R.layout.lan_detail_window_item);
		adapter0.addData(levels);
		boaLv.setAdapter(adapter0);
		// The popup is focusable and allows outside touches; on older Android versions a non-null
		// background drawable is needed for outside touches and back to dismiss it.
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		final PopupWindow popupWindow = new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
		boaLv.setOnItemClickListener(new LevelItemClickListener(this,popupWindow));	
		// Item clicks, the cancel button and dismissal each get their own listener, built on this
		// activity and, where needed, the popup.
		v.findViewById(R.id.tv_quit_cancle).setOnClickListener(new LevelCancelClickListener(this,popupWindow));
		popupWindow.setOnDismissListener(new LevelDismissListener(this));
		WindowManager.LayoutParams params2 = getWindow().getAttributes();
		// Dims the whole activity window to alpha 0.7 behind the popup.
		params2.alpha = 0.7f;
		getWindow().setAttributes(params2);
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * showLanguages:(展示语言列表)
	 * @param list
	 */
	final void updateList(List<FindResumeResult.LanguageAbilityDtos> list){
		// Clearing first replaces the rows rather than appending to an earlier load.
		adapter.clearData();
		adapter.addData(list);
	}
}
