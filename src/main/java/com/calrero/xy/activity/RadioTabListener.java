/*
 * Maps the radio buttons rb_first, rb_second and rb_third of HomeActivityViewPager to tabs 0, 1
 * and 2 of its tabHost. Any other checked id, including -1 when the group is cleared, changes
 * nothing.
 */
package com.calrero.xy.activity;

import android.widget.RadioGroup;

import com.calrero.xy.R;

class RadioTabListener implements RadioGroup.OnCheckedChangeListener {

    final HomeActivityViewPager pager;

    RadioTabListener(HomeActivityViewPager pager) {
        this.pager = pager;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_first:
                pager.tabHost.setCurrentTab(0);
                break;
            case R.id.rb_second:
                pager.tabHost.setCurrentTab(1);
                break;
            case R.id.rb_third:
                pager.tabHost.setCurrentTab(2);
                break;
        }
    }
}
