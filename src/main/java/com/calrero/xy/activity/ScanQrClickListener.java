/*
 * Dialog button handler that opens the QR capture screen with "from" set to "more". It expects a
 * result under request code 1212, then applies the app's forward transition.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.calrero.xy.util.ActivityTransitionUtils;

class ScanQrClickListener implements DialogInterface.OnClickListener {

    final AppLy4NetDetailActivity activity;

    ScanQrClickListener(AppLy4NetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra("from", "more");
        activity.startActivityForResult(intent, 1212);
        ActivityTransitionUtils.transitionNext(activity);
    }
}
