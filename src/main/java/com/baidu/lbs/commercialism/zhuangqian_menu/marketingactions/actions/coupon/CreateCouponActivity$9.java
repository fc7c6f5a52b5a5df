/*
 * Listener for the radio group that sets the coupon's use threshold, either usable right after
 * ordering or only once the order reaches a set amount. It writes use_direct as 1 or 2 and enables
 * or disables the threshold input mUseConditionEt, swapping its text color between two color
 * resources. Each match logs an analytics event, then refreshes suggestion and creation info.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.widget.RadioGroup;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$9
  implements RadioGroup.OnCheckedChangeListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$9(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (PatchProxy.isSupport(new Object[] { group, new Integer(checkedId) }, this, changeQuickRedirect, false, 3917, new Class[] { RadioGroup.class, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { group, new Integer(checkedId) }, this, changeQuickRedirect, false, 3917, new Class[] { RadioGroup.class, Integer.TYPE }, Void.TYPE);
    } else {
      // An id matching neither branch leaves use_direct, the input state and the screen unchanged.
      if (checkedId == 2131755350)
      {
        StatService.onEvent(this.activity, "create_coupon", "使用门槛下单后直接使用");
        this.activity.mCouponCreate.use_direct = 1;
        // With use_direct 1 the threshold field is disabled, so its text stays but cannot be
        // edited.
        this.activity.mUseConditionEt.setEnabled(false);
        this.activity.mUseConditionEt.setTextColor(this.activity.getResources().getColor(2131689637));
        this.activity.refreshSuggestInfo();
        this.activity.refreshCreateInfo();
      }
      else if (checkedId == 2131755351)
      {
        StatService.onEvent(this.activity, "create_coupon", "使用门槛满X元可用");
        this.activity.mCouponCreate.use_direct = 2;
        // Reenabled and recolored so the threshold amount can be entered again for use_direct 2.
        this.activity.mUseConditionEt.setEnabled(true);
        this.activity.mUseConditionEt.setTextColor(this.activity.getResources().getColor(2131689762));
        this.activity.refreshSuggestInfo();
        this.activity.refreshCreateInfo();
      }
    }
  }
}
