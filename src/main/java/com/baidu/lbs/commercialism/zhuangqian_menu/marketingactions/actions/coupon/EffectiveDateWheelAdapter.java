package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Wheel adapter whose rows run downward from maxValue. Row 0 shows maxValue, and each following
 * row is one interval less.
 */
public class EffectiveDateWheelAdapter extends NumericWheelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int minValue;
    public int maxValue;
    private int mInterval = 1;

    public EffectiveDateWheelAdapter(Context context, int minValue, int maxValue, int interval) {
        // The base class receives maxValue divided by interval as its upper bound. maxValue itself
        // is stored unscaled below.
        super(context, minValue, maxValue / interval);

        this.setItemResource(R.layout.wheel_number_layout);
        this.setItemTextResource(R.id.wheel_text);
        mInterval = interval;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 3951, new Class[]{
                Integer.TYPE
        }, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false,
                    3951, new Class[]{
                            Integer.TYPE
                    }, CharSequence.class);
        }
        String result = "";
        // Indexes outside the item range give an empty label. For example, with maxValue 30, index
        // 0 shows "30" and index 5 shows "25" when the interval is 1.
        if (index >= 0 && index < getItemsCount()) {
            result = String.valueOf(maxValue - index * mInterval);
        }
        return result;
    }
}
