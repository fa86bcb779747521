/*
 * Backs a list of city roots, one row each, showing the root's name in dark text. The row at the
 * selected index gets a light highlight background and the others stay white. setCities replaces
 * the whole list and setSelectedIndex moves the highlight, and both redraw the list.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.GetCitysResult.NameValRoot;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {

	private List<NameValRoot> roots = new ArrayList<NameValRoot>();
	private List<NameValRoot> pending = new ArrayList<NameValRoot>();
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;
	private Context context;

	public CityAdapter(Context context) {
		this.context = context;
	}

	public void setCities(List<NameValRoot> list) {
		this.roots.clear();
		this.roots.addAll(list);
		notifyDataSetChanged();
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return roots.size();
	}

	@Override
	public Object getItem(int position) {
		return getRoot(position);
	}

	public NameValRoot getRoot(int position) {
		return roots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final NameValRoot model = getRoot(position);
		// A fresh row is inflated on every call and convertView is ignored, so each row starts
		// white and only the selected one is recolored.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_city, null);
		convertView.setBackgroundColor(Color.WHITE);
		TextView textView = (TextView) convertView.findViewById(R.id.name);
		textView.setText(model.name);
		textView.setTextColor(context.getResources().getColor(R.color.color_333333));
		if (selectedIndex == position) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.color_f7f5f6));
		}
		return convertView;
	}
}
