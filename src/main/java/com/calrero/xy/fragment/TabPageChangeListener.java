/*
 * Pager listener that clears a tab's badge when its page is selected, by calling
 * MyJobFragment.setTabCount with zero. Because the old count was non-zero, that call also posts an
 * IndexValue.
 */
package com.calrero.xy.fragment;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final MyJobFragment fragment;

	TabPageChangeListener(MyJobFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		NBSEventTraceEngine.onPageSelectedEnter(position, this);
		// The check skips the redraw and the event post when the badge is already zero.
		if (fragment.getTabCounts()[position].intValue() != 0) {
			this.fragment.setTabCount(position, 0);
		}
		NBSEventTraceEngine.onPageSelectedExit();
	}

}
