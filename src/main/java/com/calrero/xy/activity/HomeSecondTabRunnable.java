/*
 * Switches HomeActivity to tab 1 and checks rb_second2 so the bottom bar matches. It then asks the
 * MessageFragment there to refresh its current page.
 */
package com.calrero.xy.activity;

import android.widget.RadioButton;

import com.calrero.xy.R;
import com.calrero.xy.fragment.MessageFragment;

class HomeSecondTabRunnable implements Runnable {
    final HomeActivity activity;

    HomeSecondTabRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabHost.setCurrentTab(1);
        RadioButton tabitem = (RadioButton) activity.findViewById(R.id.rb_second2);
        tabitem.setChecked(true);

        // A null fragment or one of another type is caught and printed, so the tab switch stands
        // without a refresh.
        try {
            ((MessageFragment) activity.tabHost.getCurrentFragment()).refreshCurrentPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
