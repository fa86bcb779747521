/*
 * Posted by MessageFragment 40 ms after an ExitEvent whose counts are both negative. When it runs,
 * it clears the current page's badge and count, then passes both counts to HomeActivity's red dot.
 */
package com.calrero.xy.fragment;

import android.support.v4.app.FragmentActivity;

import com.calrero.xy.activity.HomeActivity;

/**
 * 重置当前页红点数的任务
 */
class RefreshBadgeTask implements Runnable {
    final MessageFragment outer ;
    RefreshBadgeTask(final MessageFragment fragment){
        outer = fragment;
    }
    @Override
    public void run() {
        final FragmentActivity ft;
        System.out.println("msgevent refreshMsgCount currId=" + outer.currentIndex);
        // currentIndex is read at run time, so a page change during the delay moves the reset to
        // the new page.
        outer.setBadgeCount(outer.currentIndex, 0);
        if (outer.currentIndex == 0) {
            outer.userCount = 0;
        } else {
            outer.serviceCount = 0;
        }
        ft = outer.getActivity();
        if (ft != null && ft instanceof HomeActivity) {
            ((HomeActivity)ft).refreshRedDot(outer.userCount, outer.serviceCount);
        }
    }
}
