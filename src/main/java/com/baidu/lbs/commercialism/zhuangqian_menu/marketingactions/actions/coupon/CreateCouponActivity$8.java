/*
 * Listener for the radio group that sets when a coupon is returned, either on any order or once
 * the order reaches a set amount. It writes fan_direct as 1 or 2, enables or disables the
 * gift-amount input mCouponGiftEt to match, and swaps its text color between two color resources.
 * Each match logs an analytics event, then refreshes suggestion and creation info.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.widget.RadioGroup;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$8
  implements RadioGroup.OnCheckedChangeListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$8(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (PatchProxy.isSupport(new Object[] { group, new Integer(checkedId) }, this, changeQuickRedirect, false, 3916, new Class[] { RadioGroup.class, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { group, new Integer(checkedId) }, this, changeQuickRedirect, false, 3916, new Class[] { RadioGroup.class, Integer.TYPE }, Void.TYPE);
    } else {
      if (checkedId == 2131755343)
      {
        StatService.onEvent(this.activity, "create_coupon", "返券条件下单即返");
        this.activity.mCouponCreate.fan_direct = 1;
        // In "return on order" mode the amount field is disabled and given the first color, so its
        // content no longer applies.
        this.activity.mCouponGiftEt.setEnabled(false);
        // getColor(int) on Resources is deprecated on newer Android versions but still returns the
        // color for this resource id.
        this.activity.mCouponGiftEt.setTextColor(this.activity.getResources().getColor(2131689637));
        this.activity.refreshSuggestInfo();
        this.activity.refreshCreateInfo();
      }
      else if (checkedId == 2131755344)
      {
        StatService.onEvent(this.activity, "create_coupon", "返券条件满X元返券");
        this.activity.mCouponCreate.fan_direct = 2;
        // Reenabled with the second color, so the amount entered there applies when fan_direct is
        // 2.
        this.activity.mCouponGiftEt.setEnabled(true);
        this.activity.mCouponGiftEt.setTextColor(this.activity.getResources().getColor(2131689762));
        this.activity.refreshSuggestInfo();
        this.activity.refreshCreateInfo();
      }
    }
  }
}
