package com.calrero.xy.mvp.view;

import com.calrero.swift.lifecycle.target.RequestTarget;

/**
 * Option view; text, selection and enabled state are keyed by an index type.
 */
public interface OptionView extends RequestTarget {

    public void setVisible(boolean v);

    public void setTextAt(int indexType, String s);

    public void setCheckedAt(int index,boolean value);


    public void setSelection(int indexType, int index);

    public void setEnabledAt(int indexType, boolean flag);
}
