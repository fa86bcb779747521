/*
 * Page listener for MessageCenterActivity: selecting a page resets that page's unread count to
 * zero through updateCount, while the scroll callbacks do nothing.
 */
package com.calrero.xy.activity;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageCenterActivity activity;

    MessagePageChangeListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // position indexes counts directly, so counts needs one slot per page; updateCount is
        // skipped when the count is already zero.
        if (activity.counts[position] != 0) {
            activity.updateCount(position, 0);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
