/*
 * Shows the soft keyboard on the edit screen's text field when run, for example after being posted
 * to a view.
 */
package com.calrero.xy.activity;

import com.calrero.swift.net.KeyboardUtils;

class ShowKeyboardRunnable implements Runnable {
    
    final EditTextActivity activity;
    
    ShowKeyboardRunnable(EditTextActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        KeyboardUtils.showKeyboard(activity.editText);
    }
    
}
