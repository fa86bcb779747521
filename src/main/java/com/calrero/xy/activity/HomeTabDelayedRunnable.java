/*
 * Refreshes the DynamicFragment in HomeActivity's current tab, reaching the activity through the
 * dialog listener that posted it. A null fragment or wrong type is caught and printed.
 */
package com.calrero.xy.activity;

import com.calrero.xy.fragment.DynamicFragment;

class HomeTabDelayedRunnable implements Runnable {
    final HomeTabDialogListener dialogListener;

    HomeTabDelayedRunnable(HomeTabDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        try {
            ((DynamicFragment) dialogListener.activity.tabHost.getCurrentFragment()).refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
