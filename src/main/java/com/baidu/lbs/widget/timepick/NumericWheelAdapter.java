/*
 * Supplies integer labels for a wheel: a row index maps to minValue + index, or in custom mode to
 * minValue + index * 15 over exactly four rows, and is printed through an optional String.format
 * pattern. getItemsCount bounds the valid indexes, and getItemText returns null outside them.
 */
package com.baidu.lbs.widget.timepick;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
   
    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;
    private String format;
    private int maxValue;
    private int minValue;
    /**
     * When true, maxValue is ignored and the row count is fixed at four.
     */
    private boolean isCustom = false;

    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue,
                               String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    public NumericWheelAdapter(Context context, int minValue, int maxValue,
            String format, boolean isCustom) {
    	 super(context);
         this.minValue = minValue;
         this.maxValue = maxValue;
         this.format = format;
         this.isCustom = isCustom;
    }

    @Override
    public CharSequence getItemText(int index) {
        if(PatchProxy.isSupport(new Object[]{new Integer(index)},this,changeQuickRedirect,false,7952,new Class[]{Integer.TYPE},CharSequence.class)){
            return (CharSequence)PatchProxy.accessDispatch(new Object[]{new Integer(index)},this,changeQuickRedirect,false,7952,new Class[]{Integer.TYPE},CharSequence.class);
        }
         if (index >= 0 && index < getItemsCount()) {
        	 int value;
        	 if(isCustom){
        		 // With minValue 0, index 3 gives 0 + 3 * 15 = 45.
        		 value = this.minValue + index * 15;
        	 }else{
        		 value = this.minValue + index;
        	 }
             // A null format falls back to plain decimal digits.
             return format != null ?
                     String.format(format, value) :
                     Integer.toString(value);
         }
         return null;
     }

    @Override
    public int getItemsCount() {
    	// Both ends count, so min 1 and max 12 give 12 rows; a max below min gives zero or fewer,
    	// and then every index is rejected.
    	return isCustom ? 4 : maxValue - minValue + 1;
    }
}
