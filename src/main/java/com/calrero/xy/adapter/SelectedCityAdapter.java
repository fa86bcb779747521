/*
 * Shows every city given to setCities as a list row and keeps a separate list of up to five chosen
 * cities. toggleCity adds a city or removes it, matching by name. Each change calls
 * notifyDataSetChanged, and getView then colours chosen rows in the theme colour and the others in
 * the default text colour.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.swift.net.ToastUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.GetCitysResult.NameVal;

import java.util.ArrayList;
import java.util.List;

public class SelectedCityAdapter extends BaseAdapter {

	private Context context;
	private List<NameVal> cities = new ArrayList<NameVal>();
	private List<NameVal> selected = new ArrayList<NameVal>();

	public SelectedCityAdapter(Context context) {
		this.context = context;
	}

	public List<NameVal> getSelectedCities() {
		// Returns the live list, so a caller's edits change the highlighting at the next redraw.
		return selected;
	}

	public void toggleCity(NameVal model) {
		boolean contain = false;
		if (null != model) {
			int size = selected.size();
			for (int i = 0; i < size; i++) {
				// The loop does not stop at the first match: contain ends true if any chosen name
				// equals the model's.
				contain = model.name.equals(selected.get(i).name) || contain;
			}
		}
		if (contain) {
			removeCity(model);
		} else {
			// The limit is checked only when adding. With five chosen, tapping a sixth shows the
			// toast and changes nothing, while tapping a chosen one still removes it.
			if (selected.size() >= 5) {
				ToastUtils.showToast(context, "最多可选5个城市");
				return;
			}
			selected.add(model);
			notifyDataSetChanged();
		}
	}

	private void removeCity(NameVal model) {
		if (null != model) {
			for (int i = 0; i < selected.size(); i++) {
				if (model.name.equals(selected.get(i).name)) {
					selected.remove(i);
				}
			}
		}
		notifyDataSetChanged();
	}

	public void setCities(List<NameVal> list) {
		this.cities.clear();
		this.cities.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	public NameVal getCity(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NameVal model = getCity(position);
		convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_city, null);
		TextView textView = (TextView) convertView.findViewById(R.id.name);
		textView.setText(model.name);
		textView.setTextColor(context.getResources().getColor(R.color.color_333333));
		// A row is highlighted when any chosen city shares its name, so rows with equal names
		// light up together.
		for (NameVal s : selected) {
			if (s.name.equals(model.name)) {
				textView.setTextColor(context.getResources().getColor(R.color.color_app_theme));
			}
		}
		return convertView;
	}
}
