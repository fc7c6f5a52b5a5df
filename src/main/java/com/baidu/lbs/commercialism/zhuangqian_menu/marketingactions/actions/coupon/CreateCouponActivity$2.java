/*
 * Click listener that reloads the coupon creation screen by calling the owning activity's
 * refreshData; when PatchProxy reports a Robust patch for this method, the patched body runs
 * instead.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$2
  implements View.OnClickListener
{
  /**
   * Patch hook passed to PatchProxy.isSupport in every handler; the local else branch runs only
   * when no patch applies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$2(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 3902, new Class[] { View.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 3902, new Class[] { View.class }, Void.TYPE);
    } else {
      this.activity.refreshData();
    }
  }
}
