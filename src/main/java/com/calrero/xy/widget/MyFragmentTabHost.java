package com.calrero.xy.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The home screen's tab host: support-v4's FragmentTabHost that can also hand out the fragment of
 * the current tab.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    private FragmentManager fragmentManager;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager) {
        super.setup(context, manager);
        fragmentManager = manager;
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        fragmentManager = manager;
    }

    /**
     * FragmentTabHost adds each tab's fragment under the tab's tag.
     */
    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentByTag(getCurrentTabTag());
    }
}
