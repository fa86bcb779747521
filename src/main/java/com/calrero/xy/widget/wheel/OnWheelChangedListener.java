package com.calrero.xy.widget.wheel;

/**
 * Told each time the wheel's current item changes, while it scrolls and on setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
