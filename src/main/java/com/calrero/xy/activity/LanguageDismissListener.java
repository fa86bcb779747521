/*
 * Dialog button handler that only closes its dialog; the language activity reference it stores is
 * not read by onClick.
 */
package com.calrero.xy.activity;

import android.content.DialogInterface;

class LanguageDismissListener implements DialogInterface.OnClickListener {

    final AppLy4NetLanguageActivity activity;

    LanguageDismissListener(AppLy4NetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
