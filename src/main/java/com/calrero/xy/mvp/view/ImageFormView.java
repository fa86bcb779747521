/*
 * Sets text and enabled state by integer position, switches overall visibility, and hands out an
 * ImageView widget.
 */
package com.calrero.xy.mvp.view;

import android.widget.ImageView;

import com.calrero.swift.lifecycle.target.RequestTarget;

public interface ImageFormView extends RequestTarget {


    public void setTextAt(int position,String text);

    public void setEnabledAt(int position,boolean enabled);

    public void setVisible(boolean visible);

    public ImageView getImageView();

}
