package com.baidu.lbs.widget.timepick;

/**
 * Reports a click on the item at itemIndex of the wheel.
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
