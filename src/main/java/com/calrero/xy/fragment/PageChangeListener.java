/*
 * Handles page selection on MessageFragment's tabs. It stores the selected index in the fragment.
 * When the host is HomeActivity, it also zeroes the selected page's count, refreshes the home red
 * dot and posts an ExitEvent with both counts.
 */
package com.calrero.xy.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.calrero.swift.event.EventBus;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.model.ExitEvent;
import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  PageChangeListener(final MessageFragment fragment)
  {
    this.outer = fragment;
  }

  final MessageFragment outer;

  @Override
  public void onPageScrollStateChanged(int state){
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
  }

  @Override
  public void onPageSelected(final int position)
  {
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    // Written before the host check, so the index is tracked even outside HomeActivity.
    this.outer.currentIndex = position;
    FragmentActivity ft = outer.getActivity();
    if (ft != null && ft instanceof HomeActivity) {
        if (position == 0) {
            outer.userCount = 0;
        } else {
            outer.serviceCount = 0;
        }
        LogUtils.error("refreshHomeRedDotView s_count" + " u_count=" + outer.userCount + ",s_count=" + outer.serviceCount);
        ((HomeActivity) ft).refreshRedDot(outer.userCount, outer.serviceCount);
        // MessageFragment handles this event in onEventMainThread. With non-negative counts it
        // writes them into badgeCounts, so the opened tab loses its badge.
        EventBus.getInstance().post(new ExitEvent(outer.userCount, outer.serviceCount));
    }
    NBSEventTraceEngine.onPageSelectedExit();
  }
}
