/*
 * Positive-button handler for the dialog that LocationCallback shows when location fails and no
 * city code is stored. It opens SelectCityActivity from the fragment with request code 20, so the
 * result returns to that fragment, and it plays the forward transition.
 */
package com.calrero.xy.apply;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.calrero.xy.activity.SelectCityActivity;
import com.calrero.xy.util.ActivityTransitionUtils;

class CitySelectClickListener implements DialogInterface.OnClickListener {
    final LocationCallback locationCallback;

    CitySelectClickListener(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Does nothing without a context, since both the Intent and the Activity cast need it.
        if (locationCallback.presenter.context != null) {
            Intent intent = new Intent();
            intent.setClass(locationCallback.presenter.context, SelectCityActivity.class);
            locationCallback.presenter.view.getFragment().startActivityForResult(intent, 20);
            ActivityTransitionUtils.transitionNext((Activity) locationCallback.presenter.context);
        }
    }

}
