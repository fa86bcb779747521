/*
 * Posted by CustomToast.display; it attaches the toast's view to the window using the current
 * params.
 */
package com.calrero.xy.util;

class ShowToastRunnable implements Runnable {
    ShowToastRunnable(CustomToast toast) {
        outer = toast;
    }

    public void run() {
        outer.addToWindow();
    }

    final CustomToast outer;
}
