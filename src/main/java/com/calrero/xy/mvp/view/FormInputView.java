/*
 * Reads three text values by name and EditText widgets by position, with enabled switches only for
 * the first and second inputs.
 */
package com.calrero.xy.mvp.view;

import android.widget.EditText;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface FormInputView extends RequestTarget {


    public EditText getEditTextAt(int position);

    public String getFirstText();

    public void setFirstEnabled(boolean enabled);

    public String getSecondText();

    public void setSecondEnabled(boolean enabled);

    public String getThirdText();
}
