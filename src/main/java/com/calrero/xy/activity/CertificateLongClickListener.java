package com.calrero.xy.activity;

import android.view.View;
import android.widget.TextView;

class CertificateLongClickListener implements View.OnLongClickListener {
    final AppLy4NetCerificateActivity activity;
    final TextView view;

    CertificateLongClickListener(AppLy4NetCerificateActivity appLy4NetCerificateActivity, TextView textView) {
        this.activity = appLy4NetCerificateActivity;
        this.view = textView;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the row's click listener does not
        // fire on release.
        this.activity.showDeleteDialog(this.view.getText().toString());
        return true;
    }
}
