/*
 * List adapter for filter popup options that shows each option's name, with a check icon and theme
 * color on the selected one. Selection is a single index. setItems and setSelected both trigger
 * notifyDataSetChanged, and getView restyles every row so that recycled rows don't keep a stale
 * check.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.SearchJobWithTypeResult.SearchJobWithCommonData;

import java.util.List;

/*****
 * 主页，筛选弹窗的列表适配器
 */
public class SearchPopuAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<SearchJobWithCommonData> items;
	/**
	 * Defaults to 0, so the first option is checked until setSelected runs; an index outside the
	 * list leaves no row checked.
	 */
	private int selected;

	public SearchPopuAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setItems(List<SearchJobWithCommonData> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchJobWithCommonData item = (SearchJobWithCommonData) getItem(position);

		PopuItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_popu_list_item, parent, false);
			holder = new PopuItemHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_content);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_selected);

			convertView.setTag(holder);
		} else {
			holder = (PopuItemHolder) convertView.getTag();
		}
		holder.label.setText(item.name);

		// Both branches set the icon and the color because a recycled row may have been the
		// selected one.
		if (selected == position) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.label.setTextColor(context.getResources().getColor(R.color.color_app_theme));
		} else {
			holder.checkIcon.setVisibility(View.GONE);
			holder.label.setTextColor(context.getResources().getColor(R.color.color_666666));
		}

		return convertView;
	}

	public void setSelected(int selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}

	public class PopuItemHolder {

		public TextView label;
		public ImageView checkIcon;

	}
}
