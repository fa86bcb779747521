package com.calrero.xy.widget.wheel;

/**
 * Told when a drag or fling of the wheel starts and when the wheel has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
