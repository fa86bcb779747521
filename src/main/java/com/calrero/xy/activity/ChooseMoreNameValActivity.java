/*
 * Multi-select picker over name/value pairs. It reuses the city chooser's layout with the other
 * parts hidden, converts the "datas" extra through ChooseOneNameValActivity.toNameVals, and
 * preselects items by name. selectedNameVals is the shared selection: NameValAdapter reads it for
 * each row's check mark, each row's ToggleSelectClickListener gets the adapter and position, and
 * onClick turns the selection into the result.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: ChooseMoreNameValActivity
 * @Description: 多选（申请表的自定义字段）
 * Extras as ChooseOneNameValActivity; the names in "checks_val" start checked. A tap checks or
 * unchecks a row; 确定 answers RESULT_OK with "val" and "name" (the checked values and names in
 * list order, comma separated) and "from_code".
 */
public class ChooseMoreNameValActivity extends BaseActivity implements View.OnClickListener {

	String fromCode;
	/**
	 * Items are matched with contains, that is, by XyValNameForm equality. Their order here does
	 * not matter, because onClick walks nameVals.
	 */
	List<FindApplyInfoResult.XyValNameForm> selectedNameVals = new ArrayList<FindApplyInfoResult.XyValNameForm>();
	private List<FindApplyInfoResult.XyValNameForm> nameVals;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), getIntent().getStringExtra("title"), "确定", this, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.choose_city_activity);
		findViewById(R.id.tv_count).setVisibility(View.GONE);
		findViewById(R.id.fl_citys).setVisibility(View.GONE);
		findViewById(R.id.listview).setVisibility(View.GONE);
		fromCode = getIntent().getStringExtra("from_code");
		nameVals = ChooseOneNameValActivity.toNameVals((List<FindApplyInfoResult.XyKeyValueForm>) getIntent().getSerializableExtra("datas"));
		List<String> checkedNames = ChooseOneNameValActivity.namesOf(getIntent().getStringExtra("checks_val"));
		for (FindApplyInfoResult.XyValNameForm nameVal : nameVals) {
			// The match is by name, so two items with the same name both start checked.
			if (checkedNames.contains(nameVal.name)) {
				selectedNameVals.add(nameVal);
			}
		}
		NameValAdapter adapter = new NameValAdapter(this);
		adapter.setNameVals(nameVals);
		((ListView) findViewById(R.id.check_listview)).setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Only the action bar's 确定 button uses this listener; rows have their own. The output
		// follows list order, not tap order: for rows A, B, C with C then A checked, val reads
		// "a,c". With nothing checked, val and name are empty strings.
		List<String> vals = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		for (FindApplyInfoResult.XyValNameForm nameVal : nameVals) {
			if (selectedNameVals.contains(nameVal)) {
				vals.add(nameVal.val);
				names.add(nameVal.name);
			}
		}
		Intent intent = new Intent();
		intent.putExtra("val", TextUtils.join(",", vals));
		intent.putExtra("name", TextUtils.join(",", names));
		intent.putExtra("from_code", fromCode);
		setResult(RESULT_OK, intent);
		finishActivity(this);
	}

	class NameValAdapter extends PickerAdapter<FindApplyInfoResult.XyValNameForm> {

		final ChooseMoreNameValActivity activity = ChooseMoreNameValActivity.this;

		NameValAdapter(Context context) {
			super(context);
		}

		@Override
		String nameOf(FindApplyInfoResult.XyValNameForm item) {
			return item.name;
		}

		@Override
		boolean isChecked(FindApplyInfoResult.XyValNameForm item) {
			return selectedNameVals.contains(item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// A new listener is made on each getView call, bound to the row's current position.
			view.setOnClickListener(new ToggleSelectClickListener(this, position));
			return view;
		}
	}
}
