/*
 * Extends the library strip by registering its own page-change listener with the superclass at
 * construction and forwarding each event to the listener the caller sets, so every page selection
 * recolours the tabs first. It keeps its own pager reference and re-runs updateTabTexts after each
 * styling or data change. notifyDataSetChanged replaces every tab's click handler, so a tap moves
 * the pager and then informs the item listener.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab strip of the message and job pages: astuetz's strip, with the current tab's text in the
 * selected colour, a count after each title when the pager's adapter is a TextIconProvider, and a
 * listener told of each tab tap.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    private ViewPager pager;
    /**
     * Both colours start as the same grey, so the current tab looks no different until
     * setSelectedTextColor is called.
     */
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private ItemOnClickListener itemClickListener;
    /**
     * The caller's listener; the superclass only ever holds the forwarding listener set in the
     * constructor.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes to super directly because the override below only stores the caller's listener;
        // this forwarding one is the only listener the superclass receives.
        super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recolours before forwarding, so the caller's onPageSelected already sees the
                // updated tabs.
                updateTabTexts();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // Stored before the superclass call, so pager is set if that call leads back into
        // notifyDataSetChanged or updateTabTexts.
        this.pager = pager;
        super.setViewPager(pager);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Never passed to super; events reach this listener only through the forwarding one.
        pageChangeListener = listener;
    }

    public void setOnItemClickListener(ItemOnClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        // Applies at once; does nothing visible until a pager with an adapter is attached.
        updateTabTexts();
    }

    @Override
    public void setTextColor(int color) {
        // Kept so updateTabTexts can colour each non-current tab itself.
        textColor = color;
        super.setTextColor(color);
        updateTabTexts();
    }

    @Override
    public void setTextSize(int size) {
        super.setTextSize(size);
        updateTabTexts();
    }

    @Override
    public void setTabBackground(int resId) {
        super.setTabBackground(resId);
        updateTabTexts();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Relies on the strip's first child being the LinearLayout that holds the tab views.
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the pager first, then reports the position to the item listener if one
                    // is set.
                    pager.setCurrentItem(position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
        updateTabTexts();
    }

    /** Titles with their counts, and the current tab's text in the selected colour. */
    private void updateTabTexts() {
        // Returns without effect until a pager with an adapter is attached and the tab container
        // exists.
        if (pager == null || pager.getAdapter() == null || getChildCount() == 0) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Tabs that are not TextViews, such as icon tabs, are skipped: neither renamed nor
            // recoloured.
            if (!(tabs.getChildAt(i) instanceof TextView)) {
                continue;
            }
            TextView tab = (TextView) tabs.getChildAt(i);
            // The count check stops a lookup past the adapter when there are more tab views than
            // pages.
            if (adapter instanceof TextIconProvider && i < adapter.getCount()) {
                TextIconProvider provider = (TextIconProvider) adapter;
                int number = provider.getNumber(i);
                // Example: title "Jobs" with number 3 gives "Jobs 3"; with number 0 or less it
                // stays "Jobs".
                tab.setText(number > 0 ? provider.getTitle(i) + " " + number : provider.getTitle(i));
            }
            // Every tab except the pager's current item gets textColor.
            tab.setTextColor(i == pager.getCurrentItem() ? selectedTextColor : textColor);
        }
    }

    /** An adapter that gives each tab a title and a count; a count of 0 or less is not shown. */
    public interface TextIconProvider {
        String getTitle(int position);

        int getNumber(int position);
    }

    public interface ItemOnClickListener {
        /**
         * Called after the pager has already moved to the tapped position.
         */
        void onItemClick(int position);
    }
}
