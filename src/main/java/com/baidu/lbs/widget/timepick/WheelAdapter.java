/*
 * Contract for a string-based item source: a count, a String per index, and a maximum length
 * value.
 */
package com.baidu.lbs.widget.timepick;

public interface WheelAdapter {
    public String getItem(int index);

    public int getItemsCount();

    public int getMaximumLength();
}
