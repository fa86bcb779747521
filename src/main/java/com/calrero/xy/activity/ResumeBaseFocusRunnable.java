/*
 * Makes the name, phone and email fields focusable, both by key and in touch mode. Being a
 * Runnable, it can be posted to run later.
 */
package com.calrero.xy.activity;

class ResumeBaseFocusRunnable implements Runnable {
    final ResumeBaseEditActivity activity;

    ResumeBaseFocusRunnable(ResumeBaseEditActivity resumeBaseEditActivity) {
        activity = resumeBaseEditActivity;
    }

    public void run() {
        activity.nameEdit.setFocusable(true);
        activity.nameEdit.setFocusableInTouchMode(true);
        activity.phoneEdit.setFocusable(true);
        activity.phoneEdit.setFocusableInTouchMode(true);
        activity.emailEdit.setFocusable(true);
        activity.emailEdit.setFocusableInTouchMode(true);
    }
}
