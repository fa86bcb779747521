/*
 * Lets the user check several second-level entries under one first-level entry of a two-level
 * list. The tree for fromType comes from ChooseOneCodeValFromTreeActivity.treeOf. When that tree
 * is null and fromType is 6, the languages endpoint is requested and setCityDatas fills the first
 * list later. The item listeners of both lists are built with this activity; the action-bar
 * button's onClick reads selectedVals and currentNameVal from it to build the answer.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetDectionarySetResult.NameVal;
import com.calrero.xy.request.result.GetDectionarySetResult.NameValList;
import com.calrero.xy.util.ActionBarHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: ChoosemoreCodeValFromTreeActivity
 * @Description: 从两级列表中选多个值：同一个一级下的若干二级
 * The lists by "fromType" as in ChooseOneCodeValFromTreeActivity; the languages (6) are fetched
 * when not cached. Choosing another parent clears the checked rows. 确定 answers RESULT_OK with
 * "val" and "name" (the checked rows, comma separated), the parent's "val0" and "name0",
 * "fromType" and "from_code".
 */
public class ChoosemoreCodeValFromTreeActivity extends BaseActivity implements View.OnClickListener {

	int fromType;
	/**
	 * The checked second-level rows, in the order they are kept here; CheckAdapter colours a row
	 * when its name matches any of them.
	 */
	List<NameVal> selectedVals = new ArrayList<NameVal>();
	/**
	 * The parent whose children are shown; while it is null the confirm button does nothing.
	 */
	NameValList currentNameVal;
	ChooseOneCodeValFromTreeActivity.TreeAdapter treeAdapter;
	PickerAdapter<NameVal> listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), getIntent().getStringExtra("title"), "确定", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.choose_city_activity);
		findViewById(R.id.tv_count).setVisibility(View.GONE);
		findViewById(R.id.fl_citys).setVisibility(View.GONE);
		// -1 when the caller passes no type.
		fromType = getIntent().getIntExtra("fromType", -1);
		treeAdapter = new ChooseOneCodeValFromTreeActivity.TreeAdapter(this);
		listAdapter = new CheckAdapter(this);
		ListView treeList = (ListView) findViewById(R.id.listview);
		ListView checkList = (ListView) findViewById(R.id.check_listview);
		treeList.setAdapter(treeAdapter);
		checkList.setAdapter(listAdapter);
		treeList.setOnItemClickListener(new TreeItemClickListener2(this));
		checkList.setOnItemClickListener(new MultiSelectItemClickListener(this));
		// treeOf is given the intent, the type and the Gson types of the dictionary and city
		// results.
		List<NameValList> tree = ChooseOneCodeValFromTreeActivity.treeOf(getIntent(), fromType,
				new DictionaryTypeToken(this).getType(), new CitysTypeToken(this).getType());
		// Only type 6 has a network fallback; for any other type a null tree stays as an empty
		// first list.
		if (tree == null && fromType == 6) {
			new NetOperate<ShareTypeToken, GetCitysResult>(this).url(ApiEndpoints.getLanguagesUrl)
					.param(new ShareTypeToken(this)).callBack(new CitysResultCallback(this), GetCitysResult.class).doRequest();
		}
		// This also runs while the request is pending: setNameVals turns null into an empty list
		// until setCityDatas replaces it.
		treeAdapter.setNameVals(tree);
	}

	/**
	 * 显示取回的语言列表
	 */
	void setCityDatas(String json) {
		// The JSON is parsed with the city result's type token and cast, then turned into the tree
		// by languageTree.
		GetCitysResult result = (GetCitysResult) new Gson().fromJson(json, new CitysTypeToken(this).getType());
		treeAdapter.setNameVals(ChooseOneCodeValFromTreeActivity.languageTree(result));
	}

	@Override
	public void onClick(View v) {
		// Confirming needs both a parent and at least one checked row; otherwise the tap is
		// ignored.
		if (currentNameVal == null || selectedVals.isEmpty()) {
			return;
		}
		List<String> vals = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		// Walking one list for both values keeps val and name aligned: checked rows (a, 1) and (b,
		// 2) answer val "1,2" and name "a,b".
		for (NameVal nameVal : selectedVals) {
			vals.add(nameVal.val);
			names.add(nameVal.name);
		}
		Intent intent = new Intent();
		intent.putExtra("val", TextUtils.join(",", vals));
		intent.putExtra("name", TextUtils.join(",", names));
		intent.putExtra("val0", currentNameVal.val);
		intent.putExtra("name0", currentNameVal.name);
		intent.putExtra("fromType", fromType);
		intent.putExtra("from_code", getIntent().getStringExtra("from_code"));
		setResult(RESULT_OK, intent);
		finishActivity(this);
	}

	private class CheckAdapter extends PickerAdapter<NameVal> {
		CheckAdapter(Context context) {
			super(context);
		}

		@Override
		String nameOf(NameVal item) {
			return item.name;
		}

		@Override
		boolean isChecked(NameVal item) {
			// Rows are matched by name, not by object, so a selected entry marks every row with
			// the same name.
			for (NameVal selected : selectedVals) {
				if (selected.name.equals(item.name)) {
					return true;
				}
			}
			return false;
		}
	}
}
