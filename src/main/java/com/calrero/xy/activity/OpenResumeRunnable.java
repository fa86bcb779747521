/*
 * Opens the resume screen from the back-navigable web page and then calls the forward transition
 * helper; it takes no input and launches on every run.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.util.ActivityTransitionUtils;

class OpenResumeRunnable implements Runnable {
    
    final CommonWebCanBackViewActivity activity;
    
    OpenResumeRunnable(CommonWebCanBackViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Intent intent = new Intent(activity, MyResumeActivity.class);
        activity.startActivity(intent);
        ActivityTransitionUtils.transitionNext(activity);
    }
    
}
