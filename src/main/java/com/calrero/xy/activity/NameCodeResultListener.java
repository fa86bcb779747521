/*
 * Result handler for a ChooseNameCodeDataWindow on the internship edit screen; getResult has an
 * empty body, so a pick there changes nothing.
 */
package com.calrero.xy.activity;

import com.calrero.xy.widget.view.ChooseNameCodeDataWindow;

class NameCodeResultListener implements ChooseNameCodeDataWindow.ResultInter {
    final ResumeinternshipEditActivity activity;

    NameCodeResultListener(ResumeinternshipEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getResult(String[] values, String name) {

    }
}
