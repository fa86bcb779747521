/*
 * Maps the three bottom radio buttons of HomeActivityBackup to tabs 0, 1 and 2 of its tabHost. Any
 * other checked id leaves the tab unchanged.
 */
package com.calrero.xy.activity;

import android.widget.RadioGroup;

import com.calrero.xy.R;

class HomeBackupTabListener implements RadioGroup.OnCheckedChangeListener {
    final HomeActivityBackup backup;

    HomeBackupTabListener(HomeActivityBackup backup){
        this.backup = backup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // shouldRefresh is cleared on every check change, including ids the switch does not
        // handle, before the tab moves.
        backup.shouldRefresh = false;
        switch (checkedId) {
            case R.id.rb_first:
                backup.tabHost.setCurrentTab(0);
                break;
            case R.id.rb_second:
                backup.tabHost.setCurrentTab(1);
                break;
            case R.id.rb_third:
                backup.tabHost.setCurrentTab(2);
                break;
        }
    }
}
