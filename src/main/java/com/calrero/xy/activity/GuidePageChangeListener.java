/*
 * Feeds ViewPager scroll progress on the guide screen to the activity's imageView, which redraws
 * on every scroll callback. positionOffset runs from 0 toward 1 while moving from page position to
 * the next one, so the view receives both the page index and the fraction.
 */
package com.calrero.xy.activity;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: halfway from page 1 to page 2, the view gets degree 0.5 and position 1, and
        // invalidate then triggers a redraw with those values.
        activity.imageView.setmDegree(positionOffset);
        activity.imageView.setmPosition(position);
        activity.imageView.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        NBSEventTraceEngine.onPageSelectedExit();
    }

}
