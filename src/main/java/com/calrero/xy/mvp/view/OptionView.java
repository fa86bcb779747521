/*
 * Sets a logged-in flag and, per integer index, a view's text, clickability, visibility and
 * enabled state; the visibility setter takes an int, not a boolean.
 */
package com.calrero.xy.mvp.view;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface OptionView extends RequestTarget {

    public void setLoggedIn(boolean v);

    public void setViewText(int indexType, String s);

    public void setViewClickable(int index,boolean value);


    public void setViewVisibility(int indexType, int index);

    public void setViewEnabled(int indexType, boolean flag);
}
