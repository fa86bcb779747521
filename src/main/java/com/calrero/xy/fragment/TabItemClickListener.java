/*
 * Forwards tab taps on the job pager to the event bus: each tap posts an IndexValue with the
 * tapped position, whether or not the selected page changes.
 */
package com.calrero.xy.fragment;

import com.calrero.swift.event.EventBus;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.widget.PagerSlidingTabStrip;

class TabItemClickListener implements PagerSlidingTabStrip.ItemOnClickListener {

	final MyJobFragment fragment;

	TabItemClickListener(MyJobFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		EventBus.getDefault().post(new IndexValue(position));
	}

}
