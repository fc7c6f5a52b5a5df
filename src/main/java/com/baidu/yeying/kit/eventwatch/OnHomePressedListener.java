/*
 * Callbacks for a Home key press and a Home long press.
 */
package com.baidu.yeying.kit.eventwatch;

public interface OnHomePressedListener {

	void onHomePressed();

	void onHomeLongPressed();
}
