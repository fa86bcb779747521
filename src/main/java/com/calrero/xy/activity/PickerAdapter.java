/*
 * Base adapter for the picker lists: it holds the items, and subclasses supply each row's label
 * and whether the row is checked. getView builds every row from nameOf, isChecked and
 * selectedPosition. Both setters call notifyDataSetChanged, so changes to the items or the
 * highlighted row are redrawn.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the choose-a-value screens (item_choose_city): a name each; a checked row's name is in
 * the theme colour, the selected row (the open parent of a tree) has the grey background.
 */
abstract class PickerAdapter<T> extends BaseAdapter {

	Context context;
	/**
	 * Never null: setNameVals puts an empty list in place of null. A non-null list is kept as
	 * passed, so later changes to it show on the next redraw.
	 */
	private List<T> items = new ArrayList<T>();
	/**
	 * -1 means no row has the grey background.
	 */
	private int selectedPosition = -1;

	PickerAdapter(Context context) {
		this.context = context;
	}

	abstract String nameOf(T item);

	/**
	 * Subclasses that never check rows keep this default, so every label stays in the plain
	 * colour.
	 */
	boolean isChecked(T item) {
		return false;
	}

	void setNameVals(List<T> nameVals) {
		items = nameVals == null ? new ArrayList<T>() : nameVals;
		notifyDataSetChanged();
	}

	/**
	 * Same as setNameVals; both names reach the same code.
	 */
	void setData(List<T> nameVals) {
		setNameVals(nameVals);
	}

	void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Like getItem, this throws for a position outside the list.
	 */
	T getNameVal(int position) {
		return items.get(position);
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call returns a new row and anything set on an
		// earlier row does not carry over.
		View view = LayoutInflater.from(context).inflate(R.layout.item_choose_city, parent, false);
		TextView text = (TextView) view.findViewById(R.id.name);
		text.setText(nameOf(items.get(position)));
		text.setTextColor(context.getResources().getColor(isChecked(items.get(position)) ? R.color.color_app_theme : R.color.color_333333));
		view.setBackgroundColor(position == selectedPosition ? context.getResources().getColor(R.color.color_f7f5f6) : Color.WHITE);
		return view;
	}
}
