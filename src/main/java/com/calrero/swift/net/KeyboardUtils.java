/*
 * Brings up the software keyboard for a given view.
 */
package com.calrero.swift.net;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the software keyboard for a view.
 */
public class KeyboardUtils
{
    public static int primaryValue = 0;


    public static int secondaryValue = 0;

    public static void showKeyboard(View view)
    {
        if(view == null) return;

        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is focused before showSoftInput, which acts on the focused view; a null view
        // returns early, and flag 0 adds no show options.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

}
