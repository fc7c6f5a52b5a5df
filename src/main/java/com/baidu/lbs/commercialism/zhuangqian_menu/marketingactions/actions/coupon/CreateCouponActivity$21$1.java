/*
 * Delayed task run after a coupon is created: it closes the creation screen and then broadcasts
 * the new activity's state through GlobalEvent, so other listeners can react to it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$21$1
  implements Runnable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity$21 callback;
  /**
   * Response from the successful create request; only its activity_state is read.
   */
  final CouponActivityInfo data;
  
  CreateCouponActivity$21$1(CreateCouponActivity$21 callback, CouponActivityInfo data)
  {
    this.callback = callback;
    this.data = data;
  }
  
  public void run()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3906, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3906, new Class[0], Void.TYPE);
    } else {
      this.callback.activity.finish();
      // Sent after finish has been called on the activity, reusing the state value from the create
      // response.
      GlobalEvent.sendMsgMarketingOnStatusSelected(this.data.activity_state);
    }
  }
}
