/*
 * Shows one app-wide toast by adding a layout view directly to the WindowManager as a TYPE_TOAST
 * window. makeText fills the shared instance's text, duration and gravity. display then posts
 * ShowToastRunnable, which calls addToWindow, and schedules HideToastRunnable, which calls
 * removeFromWindow after the duration. Because there is one instance and one view, a new message
 * replaces the text of a toast already on screen and restarts its hide timer. All window work is
 * posted to a Handler created with the instance, so it runs on the looper of the thread that
 * created it.
 */
package com.calrero.xy.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrero.xy.R;

/**
 * 自定义Toast显示
 * 
 */
public class CustomToast {

    /**
     * Lazily created singleton; see getInstance.
     */
    private static CustomToast instance;
    private final Handler handler = new Handler();
    private int xOffset;
    /**
     * Vertical offset in pixels from the gravity edge, passed to windowParams.y.
     */
    private int yOffset = 300;
    private float hMargin;
    private float vMargin;
    private View view;
    /**
     * Milliseconds before the hide runs; each makeText call overwrites it.
     */
    private int duration = 2000;

    /**
     * Gravity used at the last addToWindow. Comparing it with gravity decides whether an attached
     * view must be removed and re-added with new params.
     */
    private int lastGravity = Gravity.BOTTOM;
    /**
     * The Gravity value for where the toast should be placed on the screen.
     */
    private int gravity = Gravity.BOTTOM;

    private final WindowManager.LayoutParams windowParams;
    private ViewGroup.LayoutParams contentParams;
    private WindowManager windowManager;
    /**
     * Both runnables hold this instance. Keeping each in a single field lets display cancel a
     * pending hide before showing again.
     */
    private final Runnable showRunnable = new ShowToastRunnable(this);
    private final Runnable hideRunnable = new HideToastRunnable(this);

    private Context context;

    private CustomToast(final Context context) {
        windowParams = new WindowManager.LayoutParams();
        this.context = context;

        initParams(context);
    }

    /**
     * Gets the CustomToast instance.
     * 
     * @param context
     *            The current context - use the application context to avoid
     *            leaking Activities.
     * @return The CustomToast instance
     */
    public static synchronized CustomToast getInstance(final Context context) {
        // An Activity context is swapped for its application context, so the singleton does not
        // hold the Activity. Once the instance exists, any later context is ignored.
        if (CustomToast.instance == null) {
            if (context instanceof Activity) {
                CustomToast.instance = new CustomToast(context
                        .getApplicationContext());
            } else {
                CustomToast.instance = new CustomToast(context);
            }
        }
        return CustomToast.instance;
    }

    /**
     * 
     * @param context
     *            The current {@link android.content.Context}.
     * @param text
     *            The text to show. Can be formatted text.
     * @param duration
     *            How many milliseconds to show the toast.
     * @param gravity
     *            The position of content
     * @return CustomToast
     */
    public static CustomToast makeText(final Context context,
            final CharSequence text, final int duration, final int gravity) {
        CustomToast result = null;
        if (context != null) {
            CustomToast instance = CustomToast.getInstance(context);
            // The view is inflated once and reused until removeFromWindow clears it; after that,
            // the next call inflates a fresh one.
            if (instance.view == null) {
                instance.view = LayoutInflater.from(context)
                        .inflate(R.layout.common_toast_layout, null);
            }

            // Sets the inner layout to 60% opacity on every call.
            com.nineoldandroids.view.ViewHelper.setAlpha(
                    instance.view.findViewById(R.id.layout),
                    0.6f);

            final TextView tv = (TextView) instance.view
                    .findViewById(R.id.toast_beautiful_tv);
            tv.setText(text);
            // These settings change the shared instance, so they also affect a toast that is still
            // showing.
            instance.duration = duration;
            instance.gravity = gravity;
            result = instance;
        }
        return result;
    }

    /**
     * 
     * Display this toast instance.
     */
    private void display() {
        // Cancels any pending hide so a re-shown toast stays for the full new duration, then posts
        // the show. A duration of 0 or less posts no hide, so the view stays on screen.
        handler.removeCallbacks(hideRunnable, null);
        handler.post(showRunnable);

        final int delay = duration;
        if (delay > 0) {
            handler.postDelayed(hideRunnable, delay);
        }
    }

    private void initParams(final Context context) {
        final WindowManager.LayoutParams params = windowParams;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full-width strip whose height wraps the content.
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        // The window keeps the screen on while shown and takes neither touches nor focus, so input
        // passes to the app beneath.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.setTitle("Toast");

        windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Package-private so ShowToastRunnable can call it. It copies the current gravity, offsets and
     * margins into windowParams, then attaches the view.
     */
    final void addToWindow() {
        if (contentParams != null) {
            windowParams.height = contentParams.height;
            windowParams.width = contentParams.width;
        }

        final int gravity = this.gravity;
        windowParams.gravity = gravity;
        // FILL gravity on an axis sets that axis's weight to 1. The weights are not reset if
        // gravity later changes.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            windowParams.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            windowParams.verticalWeight = 1.0f;
        }
        windowParams.x = xOffset;
        windowParams.y = yOffset;
        windowParams.verticalMargin = vMargin;
        windowParams.horizontalMargin = hMargin;

        // With unchanged gravity, the view is added only when not yet attached, since adding an
        // attached view throws. When gravity changes, an attached view is removed and re-added so
        // the new params apply.
        if (this.gravity == lastGravity) {
            if (view.getParent() == null) {
                windowManager.addView(view, windowParams);
            }
        } else {
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
            windowManager.addView(view, windowParams);
        }
        lastGravity = this.gravity;
    }

    /**
     * Package-private so HideToastRunnable can call it. It detaches the view if attached and drops
     * it, so the next makeText inflates a new view; a second call does nothing.
     */
    final void removeFromWindow() {
        if (view != null) {
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
            view = null;
        }
    }

    /**
     * Show the view for the specified duration.
     */
    public void showText(final CharSequence text) {
        // Uses the context stored at creation, a fixed 2000 ms and bottom gravity; yOffset 300
        // lifts the toast off the bottom edge.
        showInternal(context, text, 2000, Gravity.BOTTOM);
    }

    /**
     * Resolves the string resource with the stored context, then shows it the same way as
     * showText.
     */
    public void showStringRes(int stringId) {
        showInternal(context, context.getResources().getString(stringId), 2000,
                Gravity.BOTTOM);
    }

    /**
     * makeText returns null only for a null context, and then nothing is shown.
     */
    private void showInternal(Context context, final CharSequence text,
            int duration, int gravity) {
        final CustomToast instance = CustomToast.makeText(context, text,
                duration, gravity);
        if (instance != null) {
            instance.display();
        }
    }
}
