/*
 * Supplies zero-padded numeric labels to a wheel, where each position shows its index multiplied
 * by a step.
 */
package com.baidu.lbs.uilib.wheel;

import android.content.Context;

import com.baidu.lbs.uilib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class TimeWheelAdapter extends NumericWheelAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int mInterval = 1;

    /**
     * Constructor
     *
     * @param context        the current context
     * @param minValue       the wheel min value
     * @param maxValue       the wheel max value
     * @param increasedValue min value的增加递增值
     */
    public TimeWheelAdapter(Context context, int minValue, int maxValue, int currentValue, int increasedValue) {
        // The upper bound given to the base adapter is divided by the step, so max 59 with step 5
        // gives 11. A step of zero throws ArithmeticException.
        super(context, minValue, maxValue / increasedValue);
        setItemResource(R.layout.wheel_time_item);
        setItemTextResource(R.id.text);
        // Kept so that getItemText can scale the index by the step.
        mInterval = increasedValue;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 626, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 626, new Class[]{Integer.TYPE}, CharSequence.class);
        } else if (index >= 0 && index < getItemsCount()) {
            int value = mInterval * index;
            return value < 10 ? "0" + value : String.valueOf(value);
        }
        return "";
    }
}
