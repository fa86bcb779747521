package com.calrero.xy.activity;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageCenterActivity activity;

    MessagePageChangeListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override public void onPageSelected(int arg0) {
        NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
        if (activity.counts[arg0] != 0) {
            activity.updateCount(arg0, 0);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override public void onPageScrollStateChanged(int arg0) {

    }
}
