/*
 * Turns a click on a MessageFragment tab into an IndexValue event on the EventBus that carries the
 * clicked position.
 */
package com.calrero.xy.fragment;

import com.calrero.swift.event.EventBus;
import com.calrero.xy.model.IndexValue;
import com.calrero.xy.widget.PagerSlidingTabStrip;

/**
 * Tab 点击事件监听器
 */
class TabClickListener implements PagerSlidingTabStrip.ItemOnClickListener {

    final MessageFragment outer;

    TabClickListener(final MessageFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onItemClick(int position) {
        EventBus.getInstance().post(new IndexValue(position));
    }
}
