/*
 * Callback that receives the WheelView and the index of the clicked row.
 */
package com.baidu.lbs.widget.timepick;

import kankan.wheel.widget.WheelView;

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
