/*
 * Listener for the radio group that chooses how the coupon count is counted, and maps the checked
 * button id to the day_give field of the coupon being created. The "total" button stores 2 and the
 * "per day" button stores 1. Each match logs an analytics event, then refreshes suggestion and
 * creation info.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.widget.RadioGroup;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$7
  implements RadioGroup.OnCheckedChangeListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$7(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (PatchProxy.isSupport(new Object[] { group, new Integer(checkedId) }, this, changeQuickRedirect, false, 3915, new Class[] { RadioGroup.class, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { group, new Integer(checkedId) }, this, changeQuickRedirect, false, 3915, new Class[] { RadioGroup.class, Integer.TYPE }, Void.TYPE);
    } else {
      // Button ids come from generated resource constants; an id matching neither branch changes
      // nothing and skips the refreshes.
      if (checkedId == 2131755335)
      {
        StatService.onEvent(this.activity, "create_coupon", "发券张数合计");
        // Total count maps to day_give 2, not 1; the per-day branch below uses 1.
        this.activity.mCouponCreate.day_give = 2;
        this.activity.refreshSuggestInfo();
        this.activity.refreshCreateInfo();
      }
      else if (checkedId == 2131755336)
      {
        StatService.onEvent(this.activity, "create_coupon", "发券张数每天");
        this.activity.mCouponCreate.day_give = 1;
        this.activity.refreshSuggestInfo();
        this.activity.refreshCreateInfo();
      }
    }
  }
}
