/*
 * Opens the online apply screen for a job id given as text, followed by the forward transition.
 */
package com.calrero.xy.activity;

import android.content.Intent;

import com.calrero.xy.util.ActivityTransitionUtils;

class OpenApplyRunnable implements Runnable {
    
    final CommonWebCanBackViewActivity activity;
    
    final String jobId;
    
    OpenApplyRunnable(CommonWebCanBackViewActivity activity, String jobId) {
        this.activity = activity;
        this.jobId = jobId;
    }
    
    @Override
    public void run() {
        // A jobId that fails to parse, including null, leaves id at 0, and zero or negative ids
        // open nothing; for example, "123" opens job 123 and "abc" does nothing.
        long id = 0;
        try {
            id = Long.parseLong(jobId);
        } catch (Exception e) {
        }
        if (id > 0) {
            Intent intent = new Intent(activity, Apply4NetActivity.class);
            intent.putExtra("jobId", id);
            activity.startActivity(intent);
            ActivityTransitionUtils.transitionNext(activity);
        }
    }
    
}
