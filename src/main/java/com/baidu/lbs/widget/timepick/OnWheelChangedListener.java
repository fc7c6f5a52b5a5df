package com.baidu.lbs.widget.timepick;

/**
 * Reports a wheel's value moving from oldValue to newValue.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
