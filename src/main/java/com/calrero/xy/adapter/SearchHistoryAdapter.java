/*
 * List adapter for search history keywords, one row per string. The last row is styled apart from
 * the others: centered, without the icon, in gray text. Every other row keeps its icon and the
 * text colors saved at inflation. The holder stores the label's original ColorStateList so that a
 * recycled row that was last can be restored.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.xy.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<String> items;

	public SearchHistoryAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public void setItems(List<String> items) {
		this.items = items;
		notifyDataSetChanged();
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
		String keyword = (String)getItem(position);
		HistoryHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_search_histroy_item, parent, false);
			holder = new HistoryHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_history);
			holder.icon = (ImageView) convertView.findViewById(R.id.history_item_icon);
			// Captured once per inflated row, before any setTextColor call, so it holds the
			// layout's own colors.
			holder.labelColors = holder.label.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}

		// With 4 items, position 3 gets the last-row style and positions 0 to 2 get the normal
		// style. getCount is read on each call, so after setItems the special style moves to the
		// new last item.
		if (position == getCount() - 1) {
			holder.icon.setVisibility(View.GONE);
			holder.label.setGravity(Gravity.CENTER);
			holder.label.setTextColor(context.getResources().getColor(R.color.text_999));
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			// The gravity, icon and text color are reset here. The text color returns to the
			// one the view was inflated with.
			holder.label.setGravity(Gravity.CENTER_VERTICAL);
			holder.label.setTextColor(holder.labelColors);
		}

		holder.label.setText(keyword);

		return convertView;
	}

	public static class HistoryHolder {

		public TextView label;
		public ImageView icon;
		public ColorStateList labelColors;
	}
}
