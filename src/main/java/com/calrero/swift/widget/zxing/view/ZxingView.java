/*
 * setZxingTitle is setText under another name; nothing else is added to TextView.
 */
package com.calrero.swift.widget.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The hint shown over the scanner's viewfinder.
 */
public class ZxingView extends TextView {

    public ZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZxingTitle(String title) {
        setText(title);
    }
}
