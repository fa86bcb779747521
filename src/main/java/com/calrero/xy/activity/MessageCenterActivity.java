/*
 * Shows a two-tab message center, work messages and system messages. A ViewPager pages between
 * fragments created by reflection from fragmentClasses, and a PagerSlidingTabStrip draws each
 * tab's title and count. The counts come from the launching intent in loadSysCount, and
 * updateCount can change them later and tell the strip. The pager and strip are built in onCreate
 * and rebuilt on every onResume when the network is available, keeping the page that was showing.
 * fragmentClasses, titles and counts are indexed by the same tab position, so they must keep the
 * same length and order.
 */
package com.calrero.xy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.LPApplication;
import com.calrero.xy.R;
import com.calrero.xy.fragment.SystemMessageFragment;
import com.calrero.xy.fragment.WorkMessageFragment;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.PagerSlidingTabStrip;

/**
 * 消息中心
 *
 */
public class MessageCenterActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Tab order is fixed here: position 0 is work messages and 1 is system messages. getCount
     * takes the number of tabs from this array's length.
     */
    private final Class[] fragmentClasses = {
        WorkMessageFragment.class,
        SystemMessageFragment.class
    };
    private final String[] titles = {
        "工作消息",
        "系统消息"
    };
    /**
     * Holds the per-tab counts that the strip reads through getNumber; it stays null until
     * loadSysCount finds an intent.
     */
    Integer[] counts = null;
    private TabPagerAdapter adapter;

    private PagerSlidingTabStrip tabStrip;
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews so that counts is already filled when the adapter is first
        // attached.
        loadSysCount();
        setContentView(R.layout.fragment_my_job);
        initViews();
    }

    private void loadSysCount() {
        if (getIntent() != null) {
            int sysCount = getIntent().getIntExtra("sysCount", 0);
            // Both tabs start with the counts of the launching intent. For example, extras
            // userCount=2 and sysCount=3 give {2, 3}, and missing extras give {0, 0}.
            counts = new Integer[] {getIntent().getIntExtra("userCount", 0), sysCount};
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBarHelper.setupActionBar(this, getActionBar(), "消息通知", "", null, true, false,
            R.layout.actionbar_default_layout);
        // On a first start with network, this rebuilds the pager a second time after the initViews
        // call in onCreate.
        refreshData();
    }

    private void initViews() {
        // On a rebuild the old pager still exists, so its current page is saved here and restored
        // below. On the first call viewPager is null, so position 0 is used.
        if (viewPager != null) {
            currentPosition = viewPager.getCurrentItem();
        }
        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new TabPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(currentPosition);

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(pageChangeListener);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // The int cast truncates the converted pixels. At density 2.0 the 0.5dp underline is 1px;
        // at density 1.0 it becomes 0px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, dm));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2f, dm));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, dm));
        tabStrip.setIndicatorColor(getResources().getColor(R.color.color_app_theme));
        tabStrip.setSelectedTextColor(getResources().getColor(R.color.color_app_theme));
        tabStrip.setTextColor(getResources().getColor(R.color.color_99999999));
        tabStrip.setUnderlineColor(getResources().getColor(R.color.color_E7E7E7));
        tabStrip.setTabBackground(0);
    }

    /**
     * 更新标签上的消息条数
     * @param position
     * @param num
     */
    public void updateCount(int position, int num)
    {
        // Does nothing until initViews has created the strip; position must be 0 or 1 to index
        // counts.
        if (tabStrip != null) {
            counts[position] = num;
            // Tells the strip its data changed, so it can read the new count back through
            // getNumber.
            tabStrip.notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Only with a network is the pager rebuilt; otherwise the views built earlier stay as they
        // were.
        if (!NetworkUtils.isNetworkAvailable(LPApplication.getInstance())) {
            showNoNetwork();
        } else {
            initViews();
            hideView();

        }
    }

    class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TextIconProvider {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each case creates the class at that position through its no-argument constructor.
            // Any exception is swallowed and null is returned, as it also is for positions other
            // than 0 and 1.
            switch (position) {
                case 0:
                    try {
                        return (Fragment) fragmentClasses[position].newInstance();
                    } catch (Exception e) {
                    }
                    break;
                case 1:
                    try {
                        return (Fragment) fragmentClasses[position].newInstance();
                    } catch (Exception e) {
                    }
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragmentClasses.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public String getTitle(int position) {
            return titles[position];
        }

        @Override
        public int getNumber(int position) {
            // Unboxes the stored Integer for the tab at this position.
            return counts[position];
        }


    }

    /**
     * Built when the activity object is constructed, so it exists before initViews passes it to
     * the strip.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new MessagePageChangeListener(this);

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

    }

}
