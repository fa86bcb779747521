/*
 * Positive button of the scan prompt. It reopens CaptureActivity with the same "from" extra and
 * request code 1212 as the menu scan, so the new result passes through the same URL check in
 * onActivityResult.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;
import android.content.Intent;

import com.calrero.xy.activity.CaptureActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class ScanRetryListener implements DialogInterface.OnClickListener {
    final MinePresenter owner;

    ScanRetryListener(MinePresenter ownerPresenter)
    {
        owner = ownerPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.getActivity2(owner.view), CaptureActivity.class);
        intent.putExtra("from" , "more");
        owner.getActivity2(owner.view).startActivityForResult(intent, 1212);
        ActivityTransitionUtils.transitionNext(owner.getActivity2(owner.view));
    }
}
