/*
 * List adapter of selectable AutoText entries that allows at most five to be checked. Check state
 * lives in each item's isCheck flag. syncChecked sets flags from a given list, the
 * JobIntentionClickListener attached in getView toggles a flag on tap after consulting
 * hasReachedLimit, and getCheckedItems collects the flagged items. The list passed to the
 * constructor is used directly, so flag changes are visible on the caller's objects.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.util.CollectionUtils;
import com.calrero.xy.R;
import com.calrero.xy.request.result.AutoTextResult.AutoText;
import com.calrero.xy.util.LogUtils;

import java.util.ArrayList;

public class JobIntentionAdapter extends BaseAdapter {

	private ArrayList<AutoText> items = new ArrayList<AutoText>();
	Context context;

	@Override
	public Object getItem(int position) {
		return getAutoText(position);
	}

	public JobIntentionAdapter(Context context, ArrayList<AutoText> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * This only ever sets flags to true and never clears one. Matching compares val with equals,
	 * so each item's val must be non-null. The nested loops run items × checkList comparisons.
	 */
	public void syncChecked(ArrayList<AutoText> checkList) {
		if (CollectionUtils.isEmpty(this.items) || CollectionUtils.isEmpty(checkList)) {
			return;
		}

		for (AutoText text : items) {
			for (AutoText item : checkList) {
				if (text.val.equals(item.val)) {
					text.isCheck = true;
				}
			}
		}

		notifyDataSetChanged();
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
		AutoText item = (AutoText) getItem(position);

		// A new row is inflated on every call, so convertView is not reused, and each row gets a
		// fresh listener bound to its own item and views.
		convertView = LayoutInflater.from(context).inflate(R.layout.job_intention_item, null);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		tv_name.setText(item.name);
		ImageView iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
		convertView.setOnClickListener(new JobIntentionClickListener(this, item, tv_name, iv_pic));
		// Color and icon visibility mirror isCheck here. On a tap, the click listener changes
		// these same views directly instead of calling notifyDataSetChanged.
		if (item.isCheck) {
			tv_name.setTextColor(Color.parseColor("#54cabc"));
			iv_pic.setVisibility(View.VISIBLE);
		} else {
			tv_name.setTextColor(Color.parseColor("#333333"));
			iv_pic.setVisibility(View.GONE);
		}

		return convertView;
	}

	public ArrayList<AutoText> getCheckedItems() {
		ArrayList<AutoText> checkBoxes = new ArrayList<AutoText>();
		if (!CollectionUtils.isEmpty(items)) {
			for (AutoText item : items) {
				if (item.isCheck) {
					checkBoxes.add(item);
				}
			}
		}

		LogUtils.error("getCheckBoxes " + checkBoxes.toString());
		return checkBoxes;
	}

	/**
	 * Recounts the flagged items on every call and returns true once 5 or more are checked. For
	 * example, with 5 checked, a tap that would check a sixth is refused.
	 */
	final boolean hasReachedLimit() {
		int maxChecked = 5;
		int countChecked = 0;
		for (AutoText item : items) {
			if (item.isCheck) {
				countChecked++;
			}
		}

		if (countChecked >= maxChecked) {
			return true;
		}

		return false;
	}
}
