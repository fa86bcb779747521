/*
 * Runs when the user confirms deleting a certificate by name. It removes the matching row from the
 * activity's certificateLayout and certificateViews, and removes the matching entry from
 * applyParam.xyro_certificate so the shown list and the submitted data stay aligned.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.util.LogUtils;

class DeleteCertificateListener implements DialogInterface.OnClickListener {
    final AppLy4NetCerificateActivity activity;
    final String value;
    DeleteCertificateListener(AppLy4NetCerificateActivity appLy4NetCerificateActivity, String str) {
        this.activity = appLy4NetCerificateActivity;
        this.value = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.logInfo("submit", "AppLy4NetCerificateActivity showDelete name=" + this.value);
        int delParamIndex = -1;
        int delViewIndex = -1;
        // the last matching view and the last matching param are removed
        for (int i = 0; i < this.activity.certificateViews.size(); i++) {
            String cerityName = ((TextView) this.activity.certificateViews.get(i).findViewById(R.id.title)).getText().toString();
            if (this.value.equals(cerityName)) {
                delViewIndex = i;
            }
        }
        // The same index is removed from the layout and from the list, which holds only while
        // certificateViews keeps its rows in the same order as the children of certificateLayout.
        if (delViewIndex >= 0) {
            this.activity.certificateLayout.removeViewAt(delViewIndex);
            this.activity.certificateViews.remove(delViewIndex);
        }
        // Entries are matched by their own name field, independent of the view index, so the two
        // removals can happen at different positions.
        for (int j = 0; j < this.activity.applyParam.xyro_certificate.size(); j++) {
            if (this.value.equals(this.activity.applyParam.xyro_certificate.get(j).name)) {
                delParamIndex = j;
            }
        }
        // An index of -1 means no match. A name found in neither list changes nothing and is only
        // logged.
        if (delParamIndex >= 0) {
            this.activity.applyParam.xyro_certificate.remove(delParamIndex);
        }
        LogUtils.logInfo("submit", "AppLy4NetCerificateActivity showDelete delParamIndex=" + delParamIndex + ",delViewIndex=" + delViewIndex);
    }
}
