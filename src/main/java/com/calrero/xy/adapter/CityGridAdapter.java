/*
 * Grid adapter that shows either a list of cities or a list of child entries, one text label per
 * cell, and highlights one cell as selected. Whenever the city list is non-null it takes
 * precedence over the child list in both getCount and getItem. Each setter and setSelectedPosition
 * calls notifyDataSetChanged, so the grid redraws after any change. getView reuses cells through a
 * tag holder and restyles every cell on each bind.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.CityResultData;
import com.calrero.xy.request.result.CityResultDataChildren;

import java.util.List;

/*****
 * 主页，城市选择的网格适配器
 */
public class CityGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<CityResultDataChildren> children;
	private List<CityResultData> cities;
	/**
	 * Index of the highlighted cell; it starts at 0, so the first cell is highlighted until
	 * setSelectedPosition is called.
	 */
	private int selected;

	public CityGridAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setChildren(List<CityResultDataChildren> children) {
		this.children = children;
		notifyDataSetChanged();
	}

	public void setCities(List<CityResultData> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A non-null city list wins: with 3 cities and 10 children the count is 3, and with
		// neither list set it is 0.
		return cities != null ? cities.size() : children == null ? 0 : children.size();
	}

	@Override
	public Object getItem(int position) {
		return cities != null ? cities.get(position) : children.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);

		GridHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_home_popu_grid_item, parent, false);
			holder = new GridHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_grid_text);

			convertView.setTag(holder);
		} else {
			holder = (GridHolder) convertView.getTag();
		}

		// The label source is chosen by the runtime type of the item, so the name is read from the
		// matching class whichever list supplied it.
		if (item instanceof CityResultDataChildren) {
			holder.label.setText(((CityResultDataChildren) item).name);
		} else {
			holder.label.setText(((CityResultData) item).name);
		}

		// Both branches set the background and the text color because a recycled cell keeps
		// whatever styling it had for its previous position.
		if (selected == position) {
			convertView.setBackgroundResource(R.drawable.home_grid_item_selected_item);
			holder.label.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			convertView.setBackgroundResource(R.drawable.home_grid_item_shape);
			holder.label.setTextColor(context.getResources().getColor(R.color.color_666666));
		}

		return convertView;
	}

	public void setSelectedPosition(int selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}

	public class GridHolder {
		public TextView label;
	}
}
