/*
 * On any dialog button, moves HomeActivity to tab 2 and checks rb_second, then posts
 * HomeTabDelayedRunnable to refresh the DynamicFragment 20 ms later.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.RadioButton;

import com.calrero.xy.R;

class HomeTabDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeTabDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.tabHost.setCurrentTab(2);
        RadioButton tabitem = (RadioButton) activity.findViewById(R.id.rb_second);
        tabitem.setChecked(true);
        // Delaying the refresh makes it run in a later message, after this click handler and the
        // tab change have returned; the new Handler binds to the calling thread's looper.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new HomeTabDelayedRunnable(this), 20);
    }
}
