package com.calrero.xy.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout under the name the city picker uses.
 */
public class FlowLayout extends FlowLayout2 {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
