/*
 * Routes HomeActivity's bottom radio group to its four tabHost tabs: rb_first to 0, rb_second2 to
 * 1, rb_second to 2 and rb_third to 3. Choosing tab 0, 1 or 3 clears the dynamic count and its red
 * dot, while tab 2 leaves both alone. Tabs 1 and 3 also refresh their fragment, and tab 0
 * reapplies the stored bottom-bar hiding state.
 */
package com.calrero.xy.activity;

import android.widget.RadioGroup;

import com.calrero.xy.R;
import com.calrero.xy.fragment.MessageFragment;
import com.calrero.xy.fragment.UserCenterFragment;
import com.calrero.xy.util.LogUtils;

class HomeTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HomeActivity activity;

    HomeTabCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // ignoreCheckChange is cleared on every change, including ids the switch does not handle.
        activity.ignoreCheckChange = false;
        switch (checkedId) {
            case R.id.rb_first:
                activity.dynamicCount = 0;
                activity.setDynamicRedDot(false);
                activity.tabHost.setCurrentTab(0);
                // The stored isHideBar value is passed back in, so returning to tab 0 restores the
                // saved hiding state.
                activity.setHideBar(activity.isHideBar);

                LogUtils.info("callbackToHideBar ------------ isHideBar isHide=" + activity.isHideBar);
                break;
            case R.id.rb_second2:
                activity.dynamicCount = 0;
                activity.setDynamicRedDot(false);
                activity.tabHost.setCurrentTab(1);
                // The cast assumes tab 1 holds a MessageFragment; if it does not, or
                // getCurrentFragment returns null, the exception is printed and the tab still
                // switches.
                try {
                    ((MessageFragment) activity.tabHost.getCurrentFragment()).refreshCurrentPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rb_second:
                // Tab 2 neither clears the dynamic count nor refreshes here;
                // HomeDynamicTabRunnable and HomeTabDialogListener refresh that tab themselves.
                activity.tabHost.setCurrentTab(2);
                break;
            case R.id.rb_third:
                activity.dynamicCount = 0;
                activity.setDynamicRedDot(false);
                activity.tabHost.setCurrentTab(3);
                try {
                    ((UserCenterFragment) activity.tabHost.getCurrentFragment()).refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
