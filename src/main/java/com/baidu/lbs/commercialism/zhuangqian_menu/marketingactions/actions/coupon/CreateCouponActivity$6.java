/*
 * Item listener for the get-coupon-rule popup, which CreateCouponActivity$3 opens only when
 * activity_type is 1. It closes the popup first, maps the picked row to get_rule and refreshes the
 * creation info.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$6
  implements AdapterView.OnItemClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$6(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (PatchProxy.isSupport(new Object[] { parent, view, new Integer(position), new Long(id) }, this, changeQuickRedirect, false, 3914, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { parent, view, new Integer(position), new Long(id) }, this, changeQuickRedirect, false, 3914, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE);
    } else {
      this.activity.dismissGetCouponRuleWindow();
      // Row 0 maps to get_rule 1 and row 1 to get_rule 2, so stored values are one higher than the
      // row index; other positions leave get_rule unchanged but still refresh.
      if (position == 0) {
        this.activity.mCouponCreate.get_rule = 1;
      } else if (position == 1) {
        this.activity.mCouponCreate.get_rule = 2;
      }
      this.activity.refreshCreateInfo();
    }
  }
}
