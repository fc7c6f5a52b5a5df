/*
 * Callback a WheelView calls with the old and new values when its selection changes.
 */
package com.baidu.lbs.widget.timepick;

import kankan.wheel.widget.WheelView;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
