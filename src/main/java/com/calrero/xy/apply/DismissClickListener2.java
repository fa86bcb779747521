/*
 * Negative-button handler passed by JobDetailPresenter.showDialog; pressing it only dismisses the
 * dialog, whatever the button index.
 */
package com.calrero.xy.apply;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final JobDetailPresenter parent;

    DismissClickListener2(JobDetailPresenter parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
