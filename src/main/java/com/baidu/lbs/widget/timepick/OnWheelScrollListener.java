/*
 * Callback pair that marks when a WheelView's scrolling starts and when it finishes.
 */
package com.baidu.lbs.widget.timepick;

import kankan.wheel.widget.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
