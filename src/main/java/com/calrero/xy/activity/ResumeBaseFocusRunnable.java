package com.calrero.xy.activity;

/**
 * Makes the three inputs focusable again. Each needs both calls so a touch can give it focus.
 */
class ResumeBaseFocusRunnable implements Runnable {
    final ResumeBaseEditActivity activity;

    ResumeBaseFocusRunnable(ResumeBaseEditActivity resumeBaseEditActivity) {
        activity = resumeBaseEditActivity;
    }

    public void run() {
        activity.firstInput.setFocusable(true);
        activity.firstInput.setFocusableInTouchMode(true);
        activity.secondInput.setFocusable(true);
        activity.secondInput.setFocusableInTouchMode(true);
        activity.thirdInput.setFocusable(true);
        activity.thirdInput.setFocusableInTouchMode(true);
    }
}
