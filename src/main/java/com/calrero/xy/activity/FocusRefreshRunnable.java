package com.calrero.xy.activity;

/**
 * Restores focus on the three edit fields. Both calls are needed per field so a touch can focus
 * it.
 */
class FocusRefreshRunnable implements Runnable {
    final ResumeinternshipEditActivity activity;

    FocusRefreshRunnable(ResumeinternshipEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.positionEdit.setFocusable(true);
        activity.positionEdit.setFocusableInTouchMode(true);
        activity.companyEdit.setFocusable(true);
        activity.companyEdit.setFocusableInTouchMode(true);
        activity.descriptionEdit.setFocusable(true);
        activity.descriptionEdit.setFocusableInTouchMode(true);
    }
}
