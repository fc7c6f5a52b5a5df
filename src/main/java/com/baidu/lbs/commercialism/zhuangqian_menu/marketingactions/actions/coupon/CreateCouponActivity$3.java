/*
 * Single click listener shared by several views of the coupon creation screen; it hides the soft
 * keyboard first and then picks a branch by comparing the clicked view's identity with the
 * activity's view fields. Each branch logs an analytics event under "create_coupon" with a label
 * for the control and then opens a date picker, protocol screen, shop picker, rule or share popup,
 * or runs the save check. The date branches set mCurCalendar before opening the calendar, and
 * CreateCouponActivity$5 reads that field to decide whether the picked date becomes the start or
 * the end time. A view matching no branch gets only the keyboard dismissal.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.Toast;

import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateCouponActivity$3
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$3(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 3911, new Class[] { View.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 3911, new Class[] { View.class }, Void.TYPE);
    } else {
      // Runs for every click, including views that match no branch below.
      Util.dismissInputMethod(view);
      if (view == this.activity.mCouponStartTime)
      {
        StatService.onEvent(this.activity, "create_coupon", "开始发券时间");
        // Must be set before showCalendarWindow; otherwise the calendar listener would write the
        // date into whichever field was chosen last.
        this.activity.mCurCalendar = this.activity.CALENDAR_START;
        this.activity.showCalendarWindow();
      }
      else if (view == this.activity.mCouponEndTime)
      {
        StatService.onEvent(this.activity, "create_coupon", "结束发券时间");
        this.activity.mCurCalendar = this.activity.CALENDAR_END;
        this.activity.showCalendarWindow();
      }
      else if (view == this.activity.mCouponProtocal)
      {
        StatService.onEvent(this.activity, "create_coupon", "商家自主营销协议");
        this.activity.startCouponProtocalActivity();
      }
      else if (view == this.activity.mJoinShop)
      {
        StatService.onEvent(this.activity, "create_coupon", "参与门店");
        this.activity.startSelectJoinShopActivityForResult();
      }
      else if (view == this.activity.mGetCouponRule)
      {
        StatService.onEvent(this.activity, "create_coupon", "领取规则");
        // The event is logged on every click, but the rule popup opens only when activity_type is
        // 1; for other types nothing more happens.
        if (1 == this.activity.mCouponCreate.activity_type) {
          this.activity.showGetCouponRuleWindow();
        }
      }
      else if (view == this.activity.mSave)
      {
        StatService.onEvent(this.activity, "create_coupon", "保存");
        // Save goes through checkEnter rather than sending the request directly.
        this.activity.checkEnter();
      }
      else if (view == this.activity.mShareOrNotWithOtherAct)
      {
        // A value of 0 shows a string-resource toast and never opens the popup, so
        // is_conflict_activity cannot be changed from here in that case.
        if (this.activity.mCouponCreate.is_support_conflict_coupoon == 0) {
          // The 0 passed to makeText is Toast.LENGTH_SHORT.
          Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(2131231080), 0).show();
        } else {
          this.activity.showShareOrNotPopWindow();
        }
      }
    }
  }
}
