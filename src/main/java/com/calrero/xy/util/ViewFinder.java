/*
 * Finds views by id in an Activity and casts them. A view of another type throws
 * ClassCastException, and an id that is not found returns null.
 */
package com.calrero.xy.util;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 辅助工具类ViewFinder，用于findViewById方法的简化
 */
public class ViewFinder {

    public static TextView findTextView(final Activity parent, final int id) {
        return (TextView) parent.findViewById(id);
    }

    public static ImageButton findImageButton(final Activity parent,
            final int id) {
        return (ImageButton) parent.findViewById(id);
    }

}
