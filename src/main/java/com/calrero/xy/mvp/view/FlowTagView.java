/*
 * Hands out a FlowLayout2 and an ImageView as widgets, and lets callers set a tag's text or its
 * checked state by integer index.
 */
package com.calrero.xy.mvp.view;

import android.widget.ImageView;

import com.calrero.swift.lifecycle.target.RequestTarget;
import com.calrero.xy.widget.FlowLayout2;

public interface FlowTagView extends RequestTarget {

    /**
     * 返回FlowLayout
     * @return
     */
    public FlowLayout2 getFlowLayout();

    /**
     * 根据index设置
     * @param index
     * @param text
     */
    public void setTagAt(int index,String text);

    public void setTagCheckedAt(int index,boolean checked);

    public ImageView getImageView();
}
