/*
 * Switches HomeActivity to tab 2 and checks the rb_second radio button to match. It then asks the
 * DynamicFragment shown there to refresh its data.
 */
package com.calrero.xy.activity;

import android.widget.RadioButton;

import com.calrero.xy.R;
import com.calrero.xy.fragment.DynamicFragment;
import com.calrero.xy.util.LogUtils;

class HomeDynamicTabRunnable implements Runnable {
    final HomeActivity activity;

    HomeDynamicTabRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabHost.setCurrentTab(2);
        RadioButton tabitem = (RadioButton) activity.findViewById(R.id.rb_second);
        tabitem.setChecked(true);

        // If the current fragment is null or not a DynamicFragment, the exception is only printed,
        // so the tab still switches but no refresh happens.
        try {
            LogUtils.info("DynamicFragment  DYNAIC_MESSAGE mTabHost.getCurrentTab() =" + activity.tabHost.getCurrentTab());
            ((DynamicFragment) activity.tabHost.getCurrentFragment()).refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
