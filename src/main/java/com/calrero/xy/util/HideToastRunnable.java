/*
 * Posted by CustomToast after the duration; it detaches and drops the toast's view.
 */
package com.calrero.xy.util;

class HideToastRunnable implements Runnable {
    HideToastRunnable(CustomToast toast) {
        outer = toast;
    }

    public void run() {
        outer.removeFromWindow();
    }

    final CustomToast outer;
}
