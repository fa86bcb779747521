/*
 * Hands out two EditText fields, an ImageView and a submit Button as widgets, and sets text and
 * enabled state by an integer position.
 */
package com.calrero.xy.mvp.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface EditFormView extends RequestTarget {

    public EditText getFirstEditText();

    public void setTextAt(int position,String text);

    public void setEnabledAt(int position,boolean enabled);

    public EditText getSecondEditText();

    public ImageView getImageView();

    public Button getSubmitButton();


}
