/*
 * Hosts the main screen's three tabs as swipeable fragment pages, keeping a tab host, a view pager
 * and a radio button row in step. TabPagerAdapter ties them together: it listens to the tab host
 * and serves as the pager's adapter and page listener. A swipe therefore sets the current tab, and
 * a tab change moves the pager and checks the radio button at the same index. Radio taps go
 * through RadioTabListener. The current tab tag is saved in onSaveInstanceState and restored in
 * onCreate once the tabs exist.
 */
package com.calrero.xy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.fragment.HomeWorkFragment;
import com.calrero.xy.fragment.MyJobFragment;
import com.calrero.xy.fragment.UserCenterFragment;
import com.calrero.xy.widget.MyFragmentTabHost;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeActivityViewPager extends BaseActivity {
    TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    MyFragmentTabHost tabHost;
    /**
     * Array order fixes each page's position and tag: index i gets tag "i", so MyJobFragment is
     * page 1 with tag "1".
     */
    private final Class[] tabClasses = {HomeWorkFragment.class, MyJobFragment.class, UserCenterFragment.class};
    private RadioGroup tabRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabs();
        initAnalytics();
        // This has to follow initTabs, because setCurrentTabByTag can only find tags that have
        // already been added.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
    }

    private void initAnalytics() {
        MobclickAgent.onError(this);
    }

    private void initTabs() {
        tabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        // The tab host must be set up before any tab is added to it.
        tabHost.setup(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Pages are shown through the ViewPager, so the tab host's own content frame is hidden.
        viewPager.setVisibility(View.VISIBLE);
        findViewById(R.id.realtabcontent).setVisibility(View.GONE);
        tabRadioGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
        // The shared layout holds the four tabs of HomeActivity; this home has three (jobs, progress, me).
        ((RadioButton) findViewById(R.id.rb_second)).setText("进展");
        // Removing the extra button leaves radio children at the same indices as the tabs, which
        // onTabChanged depends on through getChildAt(position).
        tabRadioGroup.removeView(findViewById(R.id.rb_second2));
        pagerAdapter = new TabPagerAdapter(this, tabHost, viewPager, tabRadioGroup);
        for (int index = 0, len = tabClasses.length; index < len; index++) {
            pagerAdapter.addTab(
                    tabHost.newTabSpec("" + index).setIndicator("" + index),
                    tabClasses[index], null);
        }
        tabRadioGroup.setOnCheckedChangeListener(new RadioTabListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag());
    }

    /**
     * Adapter that creates a page for each tab and keeps the tab host, pager and radio group on
     * the same index.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter implements
            TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

        private final Context context;
        private final TabHost tabHost;
        private final ViewPager viewPager;
        private final RadioGroup radioGroup;
        private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

        /**
         * Records what to create for a page: the fragment class and its arguments, which are null
         * for every tab here.
         */
        static final class TabInfo {
            private final String tag;
            private final Class<?> clss;
            private final Bundle args;

            TabInfo(String _tag, Class<?> _class, Bundle _args) {
                tag = _tag;
                clss = _class;
                args = _args;
            }
        }

        /**
         * The tab host requires content for each tab, so this gives it an empty zero-size view
         * while the real content lives in the pager.
         */
        static class DummyTabFactory implements TabHost.TabContentFactory {
            private final Context context;

            public DummyTabFactory(Context context) {
                this.context = context;
            }

            @Override
            public View createTabContent(String tag) {
                View v = new View(context);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        }

        public TabPagerAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager, RadioGroup radioGroup) {
            super(activity.getSupportFragmentManager());
            this.context = activity;
            this.tabHost = tabHost;
            this.viewPager = pager;
            this.radioGroup = radioGroup;
            this.tabHost.setOnTabChangedListener(this);
            this.viewPager.setAdapter(this);
            this.viewPager.setOnPageChangeListener(this);
        }

        /**
         * Adds the tab and its page at the same index, so tab position and page position always
         * coincide. notifyDataSetChanged lets the pager see the new count.
         */
        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
            tabSpec.setContent(new DummyTabFactory(context));
            String tag = tabSpec.getTag();

            TabInfo info = new TabInfo(tag, clss, args);
            tabs.add(info);
            tabHost.addTab(tabSpec);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position. It then
         * creates a new instance by class name with the stored arguments.
         */
        @Override
        public Fragment getItem(int position) {
            TabInfo info = tabs.get(position);
            return Fragment.instantiate(context, info.clss.getName(), info.args);
        }

        @Override
        public void onTabChanged(String tabId) {
            // The tabId argument is ignored, and the tab's index drives both the pager and the
            // radio group.
            int position = tabHost.getCurrentTab();
            viewPager.setCurrentItem(position);
            // The cast requires every child of the group to be a RadioButton.
            RadioButton btn = (RadioButton) radioGroup.getChildAt(position);
            btn.setChecked(true);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            TabWidget widget = tabHost.getTabWidget();
            int oldFocusability = widget.getDescendantFocusability();
            // Blocking descendant focus while switching keeps the tab widget from taking focus
            // away from the pager. The previous setting is restored afterwards.
            widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // This fires onTabChanged, which moves the pager to the page it is already on and
            // checks the matching radio button.
            tabHost.setCurrentTab(position);
            widget.setDescendantFocusability(oldFocusability);
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
