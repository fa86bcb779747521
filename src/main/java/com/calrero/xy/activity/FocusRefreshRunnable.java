/*
 * Makes the name, major and content edit fields of the internship edit screen focusable again, by
 * key and by touch. It changes only focusability; it does not request focus for any field.
 */
package com.calrero.xy.activity;

class FocusRefreshRunnable implements Runnable {
    final ResumeinternshipEditActivity activity;

    FocusRefreshRunnable(ResumeinternshipEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nameEdit.setFocusable(true);
        activity.nameEdit.setFocusableInTouchMode(true);
        activity.majorEdit.setFocusable(true);
        activity.majorEdit.setFocusableInTouchMode(true);
        activity.contentEdit.setFocusable(true);
        activity.contentEdit.setFocusableInTouchMode(true);
    }
}
