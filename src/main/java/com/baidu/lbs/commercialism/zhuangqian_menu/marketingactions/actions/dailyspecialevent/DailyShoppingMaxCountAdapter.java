/*
 * Supplies the wheel items for a per-day purchase limit. Positions count up in steps of the
 * interval, and the final position stands for the unlimited choice.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Context;

import com.baidu.lbs.commercialism.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DailyShoppingMaxCountAdapter extends NumericWheelAdapter {
   public static ChangeQuickRedirect changeQuickRedirect;
   private int mInterval = 1;

   public DailyShoppingMaxCountAdapter(Context context, int minValue, int maxValue, int interval) {
      // The upper bound is divided by interval using integer division, so 100 with interval 5
      // becomes 20. An interval of zero throws ArithmeticException here.
      super(context, minValue, maxValue / interval);
      this.setItemResource(R.layout.wheel_daily_shopping_count_item);
      this.setItemTextResource(R.id.text);
      this.mInterval = interval;
   }

   public CharSequence getItemText(int index) {
      CharSequence text;
      if(PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4133, new Class[]{Integer.TYPE}, CharSequence.class)) {
         text = (CharSequence)PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4133, new Class[]{Integer.TYPE}, CharSequence.class);
      } else {
         text = "";
         if(index >= 0 && index < this.getItemsCount() - 1) {
            // Labels start at 1 and ignore minValue: with interval 5, index 0 reads 1 and index 2
            // reads 11. Indices outside the range get an empty string.
            text = String.valueOf(index * this.mInterval + 1);
         } else if(index == this.getItemsCount() - 1) {
            // the last item means no limit
            text = "任意";
         }
      }

      return text;
   }
}
