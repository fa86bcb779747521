/*
 * Shows a single-choice list of name/value pairs passed in the intent, with the names already
 * chosen drawn in the checked colour. onCreate reads the column code and the comma-separated
 * current names. It converts the passed key/value forms into name/value forms and hands them to a
 * PickerAdapter subclass bound to check_listview. Each row view gets a NameValClickListener built
 * from the adapter and the row's position, and that listener handles the tap.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ClassName: ChooseOneNameValActivity
 * @Description: 单选一个值（申请表的自定义字段）
 * Extras: "title", "from_code" (the column), "checks_val" (the names shown now, comma separated)
 * and "datas", a List of FindApplyInfoResult.XyKeyValueForm whose val is the name and code the
 * value (name2Code). A tap answers RESULT_OK with "val" (the value), "name" and "from_code".
 */
public class ChooseOneNameValActivity extends BaseActivity {

	String fromCode;
	List<String> checkedNames;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHelper.setupActionBar(this, getActionBar(), getIntent().getStringExtra("title"), "", null, true, false, R.layout.actionbar_default_layout);
		setContentView(R.layout.choose_city_activity);
		// The layout is shared with other picker screens, so its count text, city frame and first
		// list are hidden and only check_listview is used.
		findViewById(R.id.tv_count).setVisibility(View.GONE);
		findViewById(R.id.fl_citys).setVisibility(View.GONE);
		findViewById(R.id.listview).setVisibility(View.GONE);
		fromCode = getIntent().getStringExtra("from_code");
		checkedNames = namesOf(getIntent().getStringExtra("checks_val"));
		NameValAdapter adapter = new NameValAdapter(this);
		// The "datas" extra must be a serializable List of XyKeyValueForm for this unchecked cast
		// to hold; a missing extra reaches toNameVals as null and gives an empty list.
		adapter.setNameVals(toNameVals((List<FindApplyInfoResult.XyKeyValueForm>) getIntent().getSerializableExtra("datas")));
		((ListView) findViewById(R.id.check_listview)).setAdapter(adapter);
	}

	/**
	 * A null extra gives an empty list; otherwise the text is split on every comma, so "a,b" gives
	 * ["a", "b"]. The result of Arrays.asList is fixed-size, which suits this list because it is
	 * only read with contains.
	 */
	static List<String> namesOf(String text) {
		return text == null ? new ArrayList<String>() : Arrays.asList(text.split(","));
	}

	/** Back from name2Code's form: the name and the value as name and val. */
	static List<FindApplyInfoResult.XyValNameForm> toNameVals(List<FindApplyInfoResult.XyKeyValueForm> datas) {
		List<FindApplyInfoResult.XyValNameForm> nameVals = new ArrayList<FindApplyInfoResult.XyValNameForm>();
		// With no data the adapter still gets a list, just an empty one.
		if (datas != null) {
			for (FindApplyInfoResult.XyKeyValueForm data : datas) {
				FindApplyInfoResult.XyValNameForm nameVal = new FindApplyInfoResult.XyValNameForm();
				// The two fields swap roles here: the form's val becomes the shown name and its
				// code becomes the value that is answered.
				nameVal.name = data.val;
				nameVal.val = data.code;
				nameVals.add(nameVal);
			}
		}
		return nameVals;
	}

	class NameValAdapter extends PickerAdapter<FindApplyInfoResult.XyValNameForm> {

		final ChooseOneNameValActivity activity = ChooseOneNameValActivity.this;

		NameValAdapter(Context context) {
			super(context);
		}

		@Override
		String nameOf(FindApplyInfoResult.XyValNameForm item) {
			return item.name;
		}

		@Override
		boolean isChecked(FindApplyInfoResult.XyValNameForm item) {
			// The match is on the exact name text, so "a, b" marks "a" and " b" but not "b".
			return checkedNames.contains(item.name);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// PickerAdapter inflates a fresh row on every call, so the click listener is attached
			// again each time and always carries the current position.
			view.setOnClickListener(new NameValClickListener(this, position));
			return view;
		}
	}
}
