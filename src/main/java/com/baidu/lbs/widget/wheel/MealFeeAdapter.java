/*
 * Builds fee labels for a wheel on top of the wheel library's NumericWheelAdapter, not the
 * timepick class of that name. The superclass maximum is rescaled from fee units to row indexes,
 * and each row is shown as index times interval in decimal form.
 */
package com.baidu.lbs.widget.wheel;

import android.content.Context;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class MealFeeAdapter extends NumericWheelAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private float mInterval=0.5f;
    public MealFeeAdapter(Context context, int minValue, int maxValue,
            int currentValue, float interval) {
        // The maximum is turned into a row index, e.g. 20 / 0.5 = 40; the cast truncates, so 5 /
        // 2.0 gives 2.
        super(context, minValue, (int) (maxValue/interval));
        // item layout and its label view
        setItemResource(R.layout.wheel_daily_shopping_count_item);
        setItemTextResource(R.id.text);
        mInterval = interval;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        if(PatchProxy.isSupport(new Object[]{new Integer(index)},this,changeQuickRedirect,false,8087,new Class[]{Integer.TYPE},CharSequence.class)){
            return (CharSequence)PatchProxy.accessDispatch(new Object[]{new Integer(index)},this,changeQuickRedirect,false,8087,new Class[]{Integer.TYPE},CharSequence.class);
        }
        
        // Out-of-range indexes return this empty string rather than null.
        CharSequence item="";
        
        if(index>=0&&index<getItemsCount()){
            // The label comes from the index alone, so with interval 0.5 index 3 gives "1.5" and
            // index 4 gives "2.0".
            item=String.valueOf(mInterval*index);
        }
        return item;
    }
    
}
