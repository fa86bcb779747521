/*
 * Shows a two-level picker: a parent list of groups and a child list of their entries, built from
 * dictionary JSON cached in preferences and chosen by the integer fromType from the launching
 * intent. loadData picks or builds the group list for that type, then showLists binds a fresh
 * parent adapter and an empty child adapter. Item click listeners on the two lists handle
 * selection. Tapping the action bar's right menu returns the child adapter's checked entries as
 * the "address" extra with RESULT_OK.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetDectionarySetResult;
import com.calrero.xy.request.result.GetDectionarySetResult.NameVal;
import com.calrero.xy.request.result.GetDectionarySetResult.NameValList;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseMoreCodeValFromActivity extends BaseActivity implements
		View.OnClickListener {

    private String title;
	private ListView parentListView;
	private ListView childListView;
	private TextView menuRightView;
	int fromType;
	NameValListAdapter parentAdapter;
	NameValAdapter childAdapter;
	GetDectionarySetResult.NameValList currentParent;

	String oldVal;
	String oldName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_city_activity);

		// The shared city-picker layout carries a counter and a city frame that this picker hides.
		findViewById(R.id.tv_count).setVisibility(View.GONE);
		findViewById(R.id.fl_citys).setVisibility(View.GONE);

		title = getIntent().getStringExtra("title");
		// A missing extra gives -1, which matches no branch in loadData, so both lists stay empty.
		fromType = getIntent().getIntExtra("fromType", -1);
		oldVal = getIntent().getStringExtra("oldval");
		oldName = getIntent().getStringExtra("oldname");

		parentListView = (ListView) findViewById(R.id.listview);
		childListView = (ListView) findViewById(R.id.check_listview);
		parentListView.setOnItemClickListener(new MoreCodeItemClickListener(
				this));
		childListView.setOnItemClickListener(new MoreCodeResultListener(this));
		loadData();
	}

	private void loadData() {
		// With no cached dictionary nothing is parsed, showLists never runs and both adapters stay
		// null.
		String codeInfoJson = PrefsUtil.getString4("getDectionary", "");
		if (!TextUtils.isEmpty(codeInfoJson)) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			// The Type from the helper's getType() tells Gson to build a GetDectionarySetResult
			// from the cached text.
			GetDectionarySetResult result = (GetDectionarySetResult) gson.fromJson(codeInfoJson, new MoreCodeDictionaryCallback(this).getType());
			if (result != null) {
				// Type 1 lists skill certificates, types 2 and 3 share the IT skills list, and
				// type 4 lists special types.
				if (1 == fromType) {
					showLists(result.data.skillCertificates);
				} else if (2 == fromType || 3 == fromType) {
					showLists(result.data.itSkills);
				} else if (4 == fromType) {
					showLists(result.data.specialTypes);
				} else if (5 == fromType) {
					// Type 5 builds its groups here: each reward rank becomes a group, and every
					// group offers the full grade list. For example, 3 ranks and 4 grades give 3
					// groups, each with the same 4 grades.
					List<NameVal> schoolRewardRanks = result.data.schoolRewardRanks;
					List<NameVal> schoolRewardGrades = result.data.schoolRewardGrades;
					final List<NameValList> nameValLists = new ArrayList<NameValList>();
					int size = schoolRewardRanks.size();
					for (int i = 0; i < size; i++) {
						NameValList nameValList = new NameValList();
						// All groups point to one shared grades list object, not to separate
						// copies.
						nameValList.children = schoolRewardGrades;
						nameValList.name = schoolRewardRanks.get(i).name;
						nameValList.val = schoolRewardRanks.get(i).val;
						nameValLists.add(nameValList);
					}
					showLists(nameValLists);
				} else if (6 == fromType) {
					// Type 6 reads a second cache under its own key, parses it as GetCitysResult,
					// and copies each value and its children into NameValList and NameVal two
					// levels deep. If that cache is empty, nothing is shown.
					String citysJson = PrefsUtil.getString4("GET_LANGUAGE", "");
					if (!TextUtils.isEmpty(citysJson)) {
						GetCitysResult citysResult = (GetCitysResult) gson.fromJson(citysJson, new MoreCodeCitysCallback(this).getType());

						final List<NameValList> nameValLists = new ArrayList<NameValList>();
						int size = citysResult.data.values.size();
						for (int i = 0; i < size; i++) {
							NameValList nameValList = new NameValList();
							nameValList.name = citysResult.data.values.get(i).name;
							nameValList.val = citysResult.data.values.get(i).val;
							int size1 = citysResult.data.values.get(i).children.size();
							nameValList.children = new ArrayList<GetDectionarySetResult.NameVal>();
							for (int j = 0; j < size1; j++) {
								NameVal child = new NameVal();
								child.name = citysResult.data.values.get(i).children.get(j).name;
								child.val = citysResult.data.values.get(i).children.get(j).val;
								nameValList.children.add(child);
							}
							nameValLists.add(nameValList);
						}
						showLists(nameValLists);
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because this runs in onResume, every resume rebuilds the action bar and registers the
		// right menu listener again.
		ActionBarHelper.setupActionBar(this, getActionBar(), title, "", null,
				true, false, R.layout.actionbar_default_layout);
		menuRightView = (TextView) getActionBar().getCustomView()
				.findViewById(R.id.tv_menu_right);
		menuRightView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tv_menu_right:
			Intent data = new Intent();
			// The checked list is an ArrayList, which is why the cast to Serializable holds for
			// the extra.
			data.putExtra("address", (Serializable) (childAdapter.getCheckedItems()));
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Adapter for the parent list. The row at selectedPosition gets a light background, and -1
	 * means no row is highlighted.
	 */
	public class NameValListAdapter extends BaseAdapter {

		private List<NameValList> items = new ArrayList<NameValList>();
		private Context context;
		private List<NameValList> selectedItems = new ArrayList<NameValList>();

		private int selectedPosition = -1;

		public NameValListAdapter(Context context) {
			this.context = context;
		}

		/**
		 * Copies the entries into the adapter's own list, so the caller's list object is not kept.
		 */
		public void setItems(List<NameValList> nameVals) {
			this.items.clear();
			this.items.addAll(nameVals);
			notifyDataSetChanged();
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
			notifyDataSetChanged();
		}

		public int getCount() {
			return items != null ? items.size() : 0;
		}

		public NameValList getItemAt(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public Object getItem(int position) {
			return getItemAt(position);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			NameValList item = getItemAt(position);
			// A new row is inflated on every call and convertView is not reused.
			View view = LayoutInflater.from(this.context).inflate(
					R.layout.item_choose_city, null);
			view.setBackgroundColor(Color.WHITE);
			TextView text = ((TextView) view.findViewById(R.id.name));
			text.setText(item.name);
			text.setTextColor(context.getResources().getColor(
					R.color.color_333333));

			if (selectedPosition == position) {
				view.setBackgroundColor(context.getResources().getColor(
						R.color.color_f7f5f6));
			}
			return view;
		}

	}

	/**
	 * Adapter for the child list. A row is drawn in the theme colour when its name matches an
	 * entry in checkedItems.
	 */
	public class NameValAdapter extends BaseAdapter {

		private List<NameVal> items = new ArrayList<NameVal>();
		private Context context;
		private List<NameVal> checkedItems = new ArrayList<NameVal>();

		public NameValAdapter(Context context) {
			this.context = context;
		}

		/**
		 * Returns the live list rather than a copy. Changes made to it show in the highlighting at
		 * the next redraw and in what onClick returns.
		 */
		public List<NameVal> getCheckedItems() {
			return checkedItems;
		}

		public void setItems(List<NameVal> items) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		public int getCount() {
			return items != null ? items.size() : 0;
		}

		public NameVal getItemAt(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public Object getItem(int position) {
			return getItemAt(position);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			NameVal item = getItemAt(position);
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_choose_city, null);
			TextView textView = (TextView) view.findViewById(R.id.name);
			textView.setText(item.name);
			textView.setTextColor(context.getResources().getColor(
					R.color.color_333333));

			for (NameVal checkedItem : checkedItems) {
				// Matching is by name only, so two entries with the same name both highlight when
				// either one is checked.
				if (checkedItem.name.equals(item.name)) {
					textView.setTextColor(context.getResources().getColor(
							R.color.color_app_theme));
				}
			}
			return view;
		}

	}

	/**
	 * Each call creates new adapters, which drops any earlier selection and checked entries. The
	 * child list starts with no items.
	 */
	private void showLists(List<NameValList> lists) {
		parentAdapter = new NameValListAdapter(this);
		parentAdapter.setItems(lists);
		parentListView.setAdapter(parentAdapter);


		childAdapter = new NameValAdapter(this);
		childListView.setAdapter(childAdapter);
	}

}
