/*
 * Lets a view report whether it can currently be pulled down or up.
 */
package com.baidu.lbs.widget;

public interface Pullable {
	boolean canPullDown();

	boolean canPullUp();
}
