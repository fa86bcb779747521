package com.calrero.xy.widget.autoscrollview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calrero.xy.R;
import com.calrero.xy.widget.WidgetPilotLamp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Pager plus dot indicator. Expected order: setAdapter, then setData, then fresh; changes to loop
 * or auto take effect on the next fresh.
 */
public class Banner extends RelativeLayout {

    // Additional controls
    private WidgetPilotLamp mDot;
    private RecyclingPagerAdapter mPagerAdapter;
    private AutoScrollViewPager mViewPager;

    private boolean mIsInfiniteLoop = true;
    private boolean mIsAuto = false;      //default value is false.
    private int itemCount = 0;
    private boolean mIsSingleImage = false;

    public Banner(Context context) {
        super(context);
        init();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Initializes the component.
     */
    public void init() {
        // The banner layout must contain an AutoScrollViewPager with id view_pager and a
        // WidgetPilotLamp with id lamp, or the casts and later calls fail.
        inflate(getContext(), R.layout.banner, this);
        mViewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        mViewPager.setAutoScrollDurationFactor(2);
        mViewPager.setSwipeScrollDurationFactor(2);
        mViewPager.setCycle(true);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        mDot = (WidgetPilotLamp) findViewById(R.id.lamp);
        invalidate();
    }

    /**
     * The adapter gets the loop flag before setAdapter, so its count already reflects the loop
     * mode when the pager reads it.
     */
    public void fresh() {
        if (mPagerAdapter != null) {
            mPagerAdapter.setInfiniteLoop(mIsInfiniteLoop);
            mPagerAdapter.notifyDataSetChanged();
        }

        if (mViewPager != null) {
            mViewPager.setAdapter(mPagerAdapter);

            if (mIsInfiniteLoop && itemCount != 0) {
                // Start near the middle of the virtual range, aligned to the first item
                mViewPager.setCurrentItem(0x3fffffff - 0x3fffffff % itemCount);
            }

            if (mIsAuto && !mIsSingleImage) {
                mViewPager.startAutoScroll();
            } else {
                mViewPager.stopAutoScroll();
            }
        }

        // A single image hides the dots; otherwise the row is rebuilt and lit to match the pager's
        // current item.
        if (mDot != null && !mIsSingleImage) {
            mDot.setVisibility(View.VISIBLE);
            mDot.init(itemCount);

            int nIndex = 0;
            // The itemCount check guards the modulo; without looping the pager starts at 0.
            if (mIsInfiniteLoop && itemCount != 0) {
                nIndex = getCurrentItem() % itemCount;
            }
            mDot.setLampLight(nIndex);
        } else {
            mDot.setVisibility(View.GONE);
        }
    }

    public void startAutoScroll() {
        if (mViewPager != null) {
            mViewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (mViewPager != null) {
            mViewPager.stopAutoScroll();
        }
    }

    public void clear() {
        stopAutoScroll();
        if (mPagerAdapter != null) {
            mPagerAdapter.clear();
        }
    }

    /**
     * Fields are nulled so the later null checks make further calls no-ops.
     */
    public void onDestory() {
        clear();
        if (mViewPager != null) {
            mViewPager.onDestory();
            mViewPager.setAdapter(null);
            mViewPager = null;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestory();
            mPagerAdapter = null;
        }
    }

    /**
     * Returns whether the component is autoScrolling.
     *
     * @return <code>true</code> if the component is autoScrolling.
     * <code>false</code> otherwise.
     */
    public boolean isAutoScrolling() {
        return mViewPager != null ? mViewPager.isAutoScrolling() : false;
    }

    /**
     * Sets the width in pixels of each image in the scroller. All images must
     * be the same width.
     *
     * @param width must be greater than 0.
     */
    public void setViewPagerWidth(int width) {
        // Values of 0 or below are ignored, so MATCH_PARENT and WRAP_CONTENT cannot be set through
        // this.
        if (mViewPager != null && width > 0) {
            ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
            lp.width = width;
            mViewPager.setLayoutParams(lp);
            invalidate();
        }
    }

    /**
     * Sets the height in pixels of each image in the scroller. All images must
     * be the same height.
     *
     * @param height must be greater than 0.
     */
    public void setViewPagerHeight(int height) {
        if (mViewPager != null && height > 0) {
            ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
            lp.height = height;
            mViewPager.setLayoutParams(lp);
            invalidate();
        }
    }

    /**
     * Returns the interval between scroll to the next image in milliseconds.
     *
     * @return the interval between scroll to the next image in milliseconds.
     */
    public long getInterval() {
        return mViewPager != null ? mViewPager.getInterval() : 0;
    }

    /**
     * Sets the interval between scroll to the next image in milliseconds.
     *
     * @param interval the interval in milliseconds.
     */
    public void setInterval(long interval) {
        if (mViewPager != null) {
            mViewPager.setInterval(interval);
        }
    }

    /**
     * Returns whether the component is infiniteLoop.
     *
     * @return <code>true</code> if the component is infiniteLoop.
     * <code>false</code> otherwise.
     */
    public boolean isInfiniteLoop() {
        return mIsInfiniteLoop;
    }

    /**
     * Sets the option whether the adapter can be looped infinitely.
     *
     * @param loop <code>true</code> if looped infinitely is required.
     * <code>false</code> otherwise.
     */
    public void setInfiniteLoop(boolean loop) {
        this.mIsInfiniteLoop = loop;
    }

    /**
     * Returns whether automatic scrolling is on / off.
     *
     * @return <code>true</code> if automatic scrolling is on.
     * <code>false</code> otherwise.
     */
    public boolean isAuto() {
        return mIsAuto;
    }

    /**
     * Sets whether automatic scrolling is on / off.
     *
     * @param auto <code>true</code> if automatic scrolling is on.
     * <code>false</code> otherwise.
     */
    public void setAuto(boolean auto) {
        this.mIsAuto = auto;
    }

    /**
     * Returns the adapter currently associated with this scroller.
     *
     * @return the adapter currently associated with this scroller.
     */
    public RecyclingPagerAdapter getAdapter() {
        return mPagerAdapter;
    }

    /**
     * Sets the adapter to be used by the scroller.
     *
     * @param adapter the adapter to be used.
     */
    public void setAdapter(final RecyclingPagerAdapter adapter) {
        mPagerAdapter = adapter;
    }

    public int getCurrentItem() {
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    public void setCurrentItem(int currentItem, boolean smoothScroll) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentItem, smoothScroll);
        }
    }


    public void setData(List<?> data) {
        // Null data, empty data, or no adapter leaves all state unchanged. One item turns looping
        // off; more items turn it on again, overriding setInfiniteLoop.
        if (data != null && !data.isEmpty() && mPagerAdapter != null) {
            itemCount = data.size();
            mPagerAdapter.setData(data);

            if (itemCount == 1) {
                mIsSingleImage = true;
                mIsInfiniteLoop = false;
            } else {
                mIsSingleImage = false;
                mIsInfiniteLoop = true;
            }
        }
    }

    public View fetchView() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Scrolling pauses whenever the window loses focus and resumes on regaining it only if
        // auto is on.
        if (hasWindowFocus) {
            if (mIsAuto) {
                startAutoScroll();
            }
        } else {
            stopAutoScroll();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public class MyOnPageChangeListener
            implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Trace enter and exit bracket the body and must stay paired on every path.
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            if (mDot != null) {
                int nIndex = position;
                // Example: 4 items, position 9 lights dot 1. Positions below itemCount are passed
                // unchanged, and setLampLight ignores any that are out of range.
                if (mIsInfiniteLoop && itemCount != 0 && nIndex >= itemCount) {
                    nIndex = position % itemCount;
                }
                mDot.setLampLight(nIndex);
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
