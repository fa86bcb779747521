/*
 * Touch listener for the status overlay that reports every touch event as handled, whatever the
 * view or action.
 */
package com.calrero.xy.util.status;

import android.view.MotionEvent;
import android.view.View;

class StatusTouchListener implements View.OnTouchListener {

    final StatusLayout layout;

    StatusTouchListener(StatusLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 屏蔽此区域中的触摸事件
        return true;
    }
}
