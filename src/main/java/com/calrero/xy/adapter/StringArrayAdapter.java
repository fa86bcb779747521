/*
 * Shows an array of strings as dialog list rows, one text view per row in the default typeface.
 * Rows are recycled through a ViewHolder kept in the view tag. A null array yields a count of
 * zero.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;

public class StringArrayAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] items;
	private Context context;

	public StringArrayAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		int count = items == null ? 0 : items.length;
		return count;
	}

	@Override
	public Object getItem(int position) {
		// With a null array, the position itself is returned as a boxed Integer instead of a
		// string.
		return items == null ? Integer.valueOf(position) : items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.dialog_list_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.dialog_item_text);
			// The typeface is set only when a row is first inflated; recycled rows keep it.
			holder.text.setTypeface(Typeface.DEFAULT);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The text is rebound on every call because a recycled row still shows its previous
		// string.
		holder.text.setText(items[position]);
		return convertView;
	}

	private final class ViewHolder {
		private TextView text;
	}

}
