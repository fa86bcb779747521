/*
 * Robolectric test that flings a WheelView with a hand-made touch sequence. It then checks that
 * the scrolling listener, the selection listener and getCurrentItem agree once the wheel settles.
 * It also checks that setSeletion jumps straight to an index and reports it. The 43 items are the
 * ages 18 to 60, so index i holds the text of 18 + i.
 */
package com.calrero.xy.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calrero.xy.widget.wheel.OnWheelScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /** A fling settles on one item; the wheel, its listener and getItems agree on it, as after setSeletion. */
    @Test
    public void flingAndSelectionReportTheItemInTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final WheelView wheel = new WheelView(activity);
        List<String> ages = new ArrayList<String>();
        for (int i = 18; i < 61; i++) {
            ages.add(i + "");
        }
        wheel.setItems(ages);
        // One-element arrays let the anonymous listeners record the last item and the number of
        // finished scrolls.
        final String[] selected = new String[1];
        final int[] finished = new int[1];
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selected[0] = item;
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(com.calrero.xy.widget.wheel.WheelView w) {
            }

            @Override
            public void onScrollingFinished(com.calrero.xy.widget.wheel.WheelView w) {
                finished[0]++;
            }
        });
        activity.setContentView(wheel);
        shadowOf(Looper.getMainLooper()).idle();

        long t = SystemClock.uptimeMillis();
        // Down at y 180, four moves of 40 px each 10 ms apart, then up at y 20 after 50 ms. That
        // is an upward drag of 160 px in 50 ms.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 180, 0));
        for (int i = 1; i <= 4; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 180 - 40 * i, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 20, 0));
        // Advances the looper clock by 5 seconds, so the fling and its settling run to the end
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // One fling ends in exactly one finished-scrolling call.
        assertEquals(1, finished[0]);
        int current = wheel.getCurrentItem();
        assertTrue(current > 4);
        // The listener's item is the entry one past getCurrentItem in getItems().
        assertEquals(wheel.getItems().get(current + 1), selected[0]);

        wheel.setSeletion(7);
        assertEquals(7, wheel.getCurrentItem());
        // "25" is ages[7] (18 + 7), so the index given to setSeletion counts into the list passed
        // to setItems. That call also reports the item to the listener without any touch.
        assertEquals("25", selected[0]);
    }
}
