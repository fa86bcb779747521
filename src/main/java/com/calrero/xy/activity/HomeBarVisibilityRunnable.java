/*
 * Shows or hides HomeActivity's bottom bar according to the hide flag fixed at construction; as a
 * Runnable it can be posted to a handler or view.
 */
package com.calrero.xy.activity;

import android.view.View;

class HomeBarVisibilityRunnable implements Runnable {
    final HomeActivity activity;
    final boolean hide;

    HomeBarVisibilityRunnable(HomeActivity activity, boolean hide) {
        this.activity = activity;
        this.hide = hide;
    }

    @Override
    public void run() {
        if (hide) {
            activity.bottomBar.setVisibility(View.GONE);

        } else {
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
