/*
 * Lets the user pick expected work cities and returns them to the caller. The full list comes from
 * a JSON cache in preferences or, when that is empty, from a network request; bindCityData then
 * builds both adapters and replays any cities passed in under "address". addSelectedCity is the
 * single path for every selection change, and it rebuilds the chip row from the selected adapter
 * each time. Saving from the action bar returns the selected list as the "address" extra with
 * RESULT_OK.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrero.swift.httpclient.inters.Callback;
import com.calrero.swift.httpclient.inters.RespException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.adapter.CityAdapter;
import com.calrero.xy.adapter.SelectedCityAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetCitysResult.NameVal;
import com.calrero.xy.request.result.GetCitysResult.NameValRoot;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.util.CommonUtils;
import com.calrero.xy.widget.FlowLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 城市选择
 *
 */
public class ChooseCityActivity extends BaseActivity implements View.OnClickListener {

	private FlowLayout cityFlowLayout; // 显示城市流布局

	private ListView cityListView; // 城市集合

	private ListView selectedListView; // 选中的城市集合

	CityAdapter cityAdapter;

	SelectedCityAdapter selectedAdapter;

	private TextView rightMenuText; // 右边菜单

	/**
	 * Cities passed in by the caller. They are replayed through addSelectedCity once the adapters
	 * exist, so they start out selected.
	 */
	private List<NameVal> addresses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_city_activity);

		cityFlowLayout = (FlowLayout) findViewById(R.id.fl_citys);
		cityListView = (ListView) findViewById(R.id.listview);
		selectedListView = (ListView) findViewById(R.id.check_listview);

		cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NameVal item = (NameVal) parent.getItemAtPosition(position);
				// Tapping in the full list reaches addSelectedCity only for cities not yet
				// selected; cities already chosen are ignored.
				if (!selectedAdapter.getSelectedCities().contains(item)) {
					addSelectedCity(item);
				}

			}
		});

		selectedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NameVal item = (NameVal) parent.getItemAtPosition(position);
				// Tapping in the selected list reaches addSelectedCity only for cities already
				// selected, the opposite of the full list.
				if (selectedAdapter.getSelectedCities().contains(item)) {
					addSelectedCity(item);
				}
			}
		});

		Intent intent = getIntent();
		addresses = (List<NameVal>) intent.getSerializableExtra("address");

		// A non-empty cached JSON string is parsed straight into a GetCitysResult; otherwise
		// loadCities fetches the list over the network.
		String getcitysString = PrefsUtil.getString("GET_CITYS", "");
		if (TextUtils.isEmpty(getcitysString)) {
			loadCities();
		} else {
			bindCityData(new Gson().fromJson(getcitysString, new TypeToken<GetCitysResult>() {
			}.getType()));
		}
	}

	/**
	 * 添加动态选中城市
	 *
	 * @param item
	 */
	private void addSelectedCity(NameVal item) {
		// Reached for cities outside the selection (from the full list and the initial replay) and
		// for cities inside it (from the selected list and the chips), so toggleCity decides the
		// outcome. The adapter is then refreshed with its own selection.
		selectedAdapter.toggleCity(item);
		List<NameVal> list = selectedAdapter.getSelectedCities();
		selectedAdapter.setCities(list);
		int count = list.size();
		// The chip row is cleared and rebuilt from scratch, so it always mirrors the adapter's
		// current selection and never keeps stale chips.
		cityFlowLayout.removeAllViews();
		for (int i = 0; i < count; i++) {
			TextView textView = new TextView(this);
			textView.setHeight(CommonUtils.dipToPx(ChooseCityActivity.this, 32));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, while the height (32) and the side padding (10) go through
			// dipToPx.
			params.setMargins(0, 10, 15, 10);
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundResource(R.drawable.shape_choose_city);
			textView.setTextColor(getResources().getColor(R.color.color_app_theme));
			Drawable drawable = getResources().getDrawable(R.drawable.clear);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawablePadding(20);
			int padding = CommonUtils.dipToPx(ChooseCityActivity.this, 10);
			textView.setPadding(padding, 0, padding, 0);
			textView.setCompoundDrawables(null, null, drawable, null);
			final NameVal valitem = list.get(i);
			textView.setText(valitem.name);
			// Each chip captures its own city in a final variable, so tapping it sends that city
			// back through addSelectedCity.
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addSelectedCity(valitem);
				}
			});
			cityFlowLayout.addView(textView);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBarHelper.initActionBar(this, getActionBar(), "期望工作地点", "保存", null, true, false,
				R.layout.actionbar_default_layout);
		rightMenuText = (TextView) getActionBar().getCustomView().findViewById(R.id.tv_menu_right);
		rightMenuText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_menu_right:
				// Before city data is bound there is no selection to return, so Save does nothing.
				if (selectedAdapter == null) {
					break;
				}
				Intent intent = new Intent();
				// The adapter's selected list is cast to Serializable to fit the intent extra; the
				// caller reads it back under "address".
				intent.putExtra("address", (Serializable) selectedAdapter.getSelectedCities());
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			default:
				break;

		}

	}

	/**
	 * 绑定城市数据
	 *
	 * @param getCitysResult
	 */
	void bindCityData(GetCitysResult getCitysResult) {

		// Reads data.values without null checks, so a response missing data makes this throw.
		List<NameValRoot> citys = getCitysResult.data.values;

		cityAdapter = new CityAdapter(ChooseCityActivity.this);
		cityAdapter.setCities(citys);
		cityListView.setAdapter(cityAdapter);

		selectedAdapter = new SelectedCityAdapter(ChooseCityActivity.this);
		selectedListView.setAdapter(selectedAdapter);

		// The adapters must exist before the replay, because addSelectedCity uses selectedAdapter
		// and rebuilds the chips from it.
		if (addresses != null && !addresses.isEmpty()) {
			for (NameVal nameVal : addresses) {
				addSelectedCity(nameVal);
			}
		}

	}

	/**
	 * 加载城市集合
	 */
	private void loadCities() {
		String getcitysString = PrefsUtil.getString("GET_CITYS", "");
		// The cache is checked again here; the request is sent only when the cache is still empty.
		if (TextUtils.isEmpty(getcitysString)) {
			NetOperate operate = new NetOperate(ChooseCityActivity.this)
					.callBack(
							new Callback() {

								@Override
								public void onResponse(Object result) {
									GetCitysResult getCitysResult = (GetCitysResult) result;
									bindCityData(getCitysResult);
								}

								// Failures are ignored, so the lists stay unbound and Save stays
								// inert.
								@Override
								public void onException(RespException respException) {
								}
							},
							GetCitysResult.class);
			operate.param(new ChooseCityBaseCallback(this))
					.url(ApiEndpoints.getCitiesUrl);
			operate.doRequest();
		} else {
			LogUtils.debug("doMessageThread getCitys =" + PrefsUtil.getString("GET_CITYS", ""));
		}

	}

}
