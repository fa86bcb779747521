/*
 * Hands out two EditText fields as widgets, each with its own enabled switch, on a type that also
 * extends RequestTarget.
 */
package com.calrero.xy.mvp.view;

import android.widget.EditText;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface DualEditView extends RequestTarget {

    public EditText getFirstEditText();

    public void setFirstEnabled(boolean enabled);

    public EditText getSecondEditText();

    public void setSecondEnabled(boolean enabled);
}
