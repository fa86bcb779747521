/*
 * A Runnable reposts itself every interval while auto scrolling is started, moving one page
 * forward each time; startAutoScroll and stopAutoScroll add and remove it. The constructor puts a
 * FactorScroller into ViewPager's private scroller field by reflection, so page animations have
 * their duration scaled by the current factor. scrollNext sets the auto factor for its own page
 * turn only and then restores the swipe factor.
 */
package com.calrero.xy.widget.autoscrollview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page every interval while auto scrolling is on; with cycle set
 * it goes from the last page back to the first. Page turns take their normal time multiplied by
 * the auto-scroll or the swipe duration factor.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    private boolean cycle;
    private boolean autoScrolling;
    private double autoScrollDurationFactor = 1;
    private double swipeScrollDurationFactor = 1;
    private final FactorScroller scroller;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    // Past the last page, cycle wraps to page 0; otherwise the pager stays where
                    // it is. A pager without cycle therefore stops at its end while the runnable
                    // keeps reposting.
                    next = cycle ? 0 : getCurrentItem();
                }
                // ViewPager starts the scroll inside setCurrentItem, so the factor set around the
                // call affects only this turn. For example, a factor of 3 makes the turn three
                // times as long.
                scroller.factor = autoScrollDurationFactor;
                setCurrentItem(next, true);
                scroller.factor = swipeScrollDurationFactor;
            }
            // The runnable is reposted even with no adapter or only one page, so auto scrolling
            // resumes by itself once pages appear.
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FactorScroller(context);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // If the field cannot be found or set, the stack trace is printed and the pager keeps
            // its own scroller, so neither duration factor has any effect.
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing any queued runnable first stops repeated start calls from queueing several
        // runnables that would turn pages faster than interval.
        removeCallbacks(scrollNext);
        postDelayed(scrollNext, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(scrollNext);
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public void onDestory() {
        stopAutoScroll();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        // The new interval takes effect from the next repost; a delay already queued keeps its old
        // length.
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setAutoScrollDurationFactor(double factor) {
        autoScrollDurationFactor = factor;
    }

    public void setSwipeScrollDurationFactor(double factor) {
        swipeScrollDurationFactor = factor;
        // Applied at once, since swipes use whatever factor the scroller holds.
        scroller.factor = factor;
    }

    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // This is a quintic ease-out, f(t) = (t - 1)^5 + 1. It gives f(0) = 0, f(1) =
                    // 1 and f(0.5) = 0.96875, so the motion is fast at first and slows toward the
                    // end.
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // For example, a duration of 600 with factor 1.5 becomes 900; the int cast truncates
            // any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
