/*
 * Supplies wheel rows that count down: row i shows maxValue minus i times the interval, and the
 * base numeric adapter, given maxValue / interval as its upper bound, decides how many rows exist.
 */
package com.baidu.lbs.commercialism.coupon;

import android.content.Context;

import com.baidu.lbs.commercialism.R;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class EffectiveDateWheelAdapter extends NumericWheelAdapter{
    private int mInterval = 1;
    public int minValue;
    public int maxValue;

    public EffectiveDateWheelAdapter(Context context, int minValue, int maxValue, int interval) {
        super(context, minValue, maxValue / interval);
        setItemResource(R.layout.coupon_effective_date_wheel_item);
        setItemTextResource(R.id.text);

        mInterval = interval;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    // Items are listed from maxValue downward.
    @Override
    public CharSequence getItemText(int index) {
        // Rows outside the count get empty text; with maxValue 30 and interval 1, row 0 shows "30"
        // and row 2 shows "28".
        return index >= 0 && index < getItemsCount() ? String.valueOf(maxValue - index * mInterval) : "";
    }
}
