/*
 * Runnable that calls finish on the held JobDetailFragmentActivity whenever it runs, so closing
 * the screen can be posted or scheduled.
 */
package com.calrero.xy.activity;

class FinishActivityRunnable implements Runnable {

    final JobDetailFragmentActivity activity;

    FinishActivityRunnable(JobDetailFragmentActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.finish();
    }
}
