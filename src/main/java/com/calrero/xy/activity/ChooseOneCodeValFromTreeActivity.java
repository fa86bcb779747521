/*
 * Two-level picker. onCreate binds the first level (R.id.listview) to TreeAdapter and the second
 * level (check_listview) to ChildAdapter, with oldName as its checked name. It then fills the
 * first level through treeOf, which reads the "datas" extra or a cached JSON string chosen by
 * fromType. A first-level tap goes to TreeItemClickListener and a second-level tap to
 * TreeResultListener. When the dictionary cache is empty, onCreate also requests the dictionary
 * with DictionaryResultCallback2.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.request.result.GetDectionarySetResult.NameVal;
import com.calrero.xy.request.result.GetDectionarySetResult.NameValList;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: ChooseOneCodeValFromTreeActivity
 * @Description: 从两级列表中选一个值：左边一级，右边其下的二级
 * The lists by the int extra "fromType": 7 the extra "datas" (a custom column's tree), 2 the skill
 * certificates, 3 the IT skills, 4 the special types (all from the dictionary cached under
 * "getDectionary", fetched when missing), 6 the languages cached under "GET_LANGUAGE". A tap on a
 * second-level row answers RESULT_OK with val, name, its parent's val0 and name0, fromType, the
 * extras oldval and oldname, and from_code.
 */
public class ChooseOneCodeValFromTreeActivity extends BaseActivity {

	/**
	 * This is -1 when the extra is missing; treeOf then reads the dictionary and returns null,
	 * since only 2, 3 and 4 pick a list from it.
	 */
	int fromType;
	String fromCode;
	String oldVal;
	String oldName;
	NameValList currentParent;
	TreeAdapter parentAdapter;
	ChildAdapter childAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), getIntent().getStringExtra("title"), "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.choose_city_activity);
		findViewById(R.id.tv_count).setVisibility(View.GONE);
		findViewById(R.id.fl_citys).setVisibility(View.GONE);
		fromType = getIntent().getIntExtra("fromType", -1);
		fromCode = getIntent().getStringExtra("from_code");
		oldVal = getIntent().getStringExtra("oldval");
		oldName = getIntent().getStringExtra("oldname");
		parentAdapter = new TreeAdapter(this);
		// Only the child whose name exactly equals oldName shows as checked.
		childAdapter = new ChildAdapter(this, oldName);
		ListView parentList = (ListView) findViewById(R.id.listview);
		ListView childList = (ListView) findViewById(R.id.check_listview);
		parentList.setAdapter(parentAdapter);
		childList.setAdapter(childAdapter);
		parentList.setOnItemClickListener(new TreeItemClickListener(this));
		childList.setOnItemClickListener(new TreeResultListener(this));
		// The callbacks are created here only for their getType, the Gson types of the cached
		// JSON. The request is skipped for 7 (the tree comes from extras) and 6 (the language
		// cache is not the dictionary). Any type whose treeOf result is null even with a full
		// cache also sends the request.
		if (treeOf(getIntent(), fromType, new TreeDictionaryCallback(this).getType(), new TreeCitysCallback(this).getType()) == null
				&& fromType != 6 && fromType != 7) {
			new NetOperate<BaseBean, GetDectionarySetResult>(this).url(ApiEndpoints.getApplyDictionarySetUrl)
					.param(new BaseBean() { }).callBack(new DictionaryResultCallback2(this), GetDectionarySetResult.class).doRequest();
		}
		// Runs at once, so with an empty cache the first level is set to null here.
		refreshView();
	}

	/**
	 * 显示一级列表
	 */
	void refreshView() {
		// Each call parses the cached JSON again instead of reusing a result.
		parentAdapter.setNameVals(treeOf(getIntent(), fromType, new TreeDictionaryCallback(this).getType(), new TreeCitysCallback(this).getType()));
	}

	/** The tree of a fromType, or null while its cache is empty; the types read the caches' JSON. */
	@SuppressWarnings("unchecked")
	static List<NameValList> treeOf(Intent intent, int fromType, Type dictionaryType, Type citysType) {
		if (fromType == 7) {
			// The extra is returned as it is, or null if it is absent.
			return (List<NameValList>) intent.getSerializableExtra("datas");
		}
		Gson gson = new Gson();
		if (fromType == 6) {
			String citys = PrefsUtil.getString("GET_LANGUAGE", "");
			// An empty "GET_LANGUAGE" cache gives null; otherwise the city-shaped JSON is
			// converted into the tree shape.
			return TextUtils.isEmpty(citys) ? null : languageTree((GetCitysResult) gson.fromJson(citys, citysType));
		}
		String dictionary = PrefsUtil.getString("getDectionary", "");
		if (TextUtils.isEmpty(dictionary)) {
			return null;
		}
		GetDectionarySetResult.Data data = ((GetDectionarySetResult) gson.fromJson(dictionary, dictionaryType)).data;
		if (data == null) {
			return null;
		}
		// 2 gives skillCertificates, 3 gives itSkills and 4 gives specialTypes; any other type
		// gives null.
		return fromType == 2 ? data.skillCertificates : fromType == 3 ? data.itSkills : fromType == 4 ? data.specialTypes : null;
	}

	/** The languages (in the city list's shape) as a tree. */
	static List<NameValList> languageTree(GetCitysResult result) {
		List<NameValList> tree = new ArrayList<NameValList>();
		// result.data, its values and each root's children must be non-null, or this loop throws.
		for (GetCitysResult.NameValRoot root : result.data.values) {
			NameValList parent = new NameValList();
			parent.name = root.name;
			parent.val = root.val;
			// The languages are copied into the dictionary's NameVal shape, so the same adapters
			// and listeners serve every fromType.
			parent.children = new ArrayList<NameVal>();
			for (GetCitysResult.NameVal city : root.children) {
				NameVal child = new NameVal();
				child.name = city.name;
				child.val = city.val;
				parent.children.add(child);
			}
			tree.add(parent);
		}
		return tree;
	}

	/**
	 * isChecked is left to PickerAdapter, so first-level rows use its default.
	 */
	static class TreeAdapter extends PickerAdapter<NameValList> {
		TreeAdapter(Context context) {
			super(context);
		}

		@Override
		String nameOf(NameValList item) {
			return item.name;
		}
	}

	static class ChildAdapter extends PickerAdapter<NameVal> {
		private final String checkedNames;

		ChildAdapter(Context context, String checkedNames) {
			super(context);
			this.checkedNames = checkedNames;
		}

		@Override
		String nameOf(NameVal item) {
			return item.name;
		}

		@Override
		boolean isChecked(NameVal item) {
			// A null oldName leaves every child unchecked.
			return checkedNames != null && checkedNames.equals(item.name);
		}
	}
}
