/*
 * Overrides an Activity's next transition animation: forward uses the next-in/next-out pair, back
 * the left-in/right-out pair. Call right after startActivity or finish.
 */
package com.calrero.xy.util;

import android.app.Activity;

import com.calrero.xy.R;

/**
 * activity进入或离开时的转场效果
 */
public class ActivityTransitionUtils {

    public static void transitionNext(Activity activity) {
        activity.overridePendingTransition(R.anim.tran_next_in,
                R.anim.tran_next_out);
    }

    public static void transitionBack(Activity activity) {
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
