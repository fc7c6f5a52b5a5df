/*
 * Switches the daily time slot between the shop's opening hours and a custom range when the radio
 * selection changes. It records the choice in mSpecialEventCreate.isOpenTime and shows or hides
 * the custom time row.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.widget.RadioGroup;

import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$6 implements RadioGroup.OnCheckedChangeListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$6(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      if(PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 4083, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 4083, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
      } else {
         StatService.onEvent(this.activity, "create_special_event", "特价活动时段种类选择");
         // The checked id is compared with the ids of the two radio buttons; any other id only
         // logs the event.
         if(checkedId == this.activity.mDailyRubberOpentime.getId()) {
            Util.hideView(this.activity.mRubberTimeWrapper);
            this.activity.mSpecialEventCreate.isOpenTime = true;
         } else if(checkedId == this.activity.mDailyRubberCustomDefined.getId()) {
            Util.showView(this.activity.mRubberTimeWrapper);
            this.activity.mSpecialEventCreate.isOpenTime = false;
            // The custom fields are refilled from the stored rubberStartTime and rubberEndTime, so
            // a range confirmed earlier on the time wheel reappears after switching back.
            this.activity.mRubberStartTime.setText(this.activity.mSpecialEventCreate.rubberStartTime);
            this.activity.mRubberEndTime.setText(this.activity.mSpecialEventCreate.rubberEndTime);
         }

      }
   }
}
