/*
 * Builds a new Dialog with the loading style and layout for the given Activity, without showing
 * it; the caller shows and dismisses it.
 */
package com.calrero.xy.util;

import android.app.Activity;
import android.app.Dialog;

import com.calrero.xy.R;

public class LoadingDialogFactory {
    public static Dialog createLoadingDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.common_loading_style);
        dialog.setContentView(R.layout.common_loading_layout);
        return dialog;
    }
}
