/*
 * Backs a list of AutoText suggestions, each row showing only the item's name. setItems replaces
 * the shown items and clearItems empties them, and both redraw the list.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.AutoTextResult.AutoText;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends BaseAdapter {
	private List<AutoText> items = new ArrayList<AutoText>();
	private Context context;

	@Override
	public Object getItem(int position) {
		return getAutoText(position);
	}

	public ListItemAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the given list itself, so setItems and clearItems also change the caller's list.
	 */
	public ListItemAdapter(Context context, List<AutoText> items) {
		this.context = context;
		this.items = items;
	}
	
	public void setItems(List<AutoText> items){
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	public void clearItems(){
		this.items.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	public AutoText getAutoText(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AutoText indexResult = getAutoText(position);

		// Each call inflates a new row and ignores convertView, so no row view is reused and no
		// old text can carry over.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_school_major, null);
		TextView yearTV = (TextView) convertView.findViewById(R.id.name);
		yearTV.setText(indexResult.name);

		return convertView;
	}
}
