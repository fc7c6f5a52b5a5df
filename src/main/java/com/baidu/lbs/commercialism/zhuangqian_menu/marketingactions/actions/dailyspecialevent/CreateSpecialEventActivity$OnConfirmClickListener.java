/*
 * Confirms a time chosen on the time wheel window. It closes the window, writes the picked hour
 * and minute as text to the start or end time of the SpecialEventCreate given to the constructor,
 * and mirrors that text in the matching view. mCurTimeWheel, set by the form's click handler
 * before the window opens, selects which of the two is written.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.net.type.SpecialEventCreate;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$OnConfirmClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;
   /**
    * This reference is held apart from the activity's own mSpecialEventCreate, so the value lands
    * in whichever object the listener was built with.
    */
   private SpecialEventCreate mmSpecialEventCreate;

   public CreateSpecialEventActivity$OnConfirmClickListener(CreateSpecialEventActivity activity, SpecialEventCreate mmSpecialEventCreate) {
      this.activity = activity;
      this.mmSpecialEventCreate = mmSpecialEventCreate;
   }

   public void onClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4087, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4087, new Class[]{View.class}, Void.TYPE);
      } else {
         String hour;
         String minute;
         // With no window nothing happens. With a null target the window still closes, but no time
         // is stored.
         if(this.activity.mTimeWheelWindow != null) {
            this.activity.mTimeWheelWindow.dismiss();
            if(this.mmSpecialEventCreate != null) {
               if(this.activity.mCurTimeWheel.equals(this.activity.TIME_START)) {
                  hour = Util.formatTime(this.activity.mTimeWheelWindow.getHour());
                  minute = Util.formatTime(this.activity.mTimeWheelWindow.getMinute());
                  // The time is stored as the two Util.formatTime results joined by a colon, and
                  // this is the string the radio listener shows again when the custom range is
                  // reselected.
                  this.mmSpecialEventCreate.rubberStartTime = hour + ":" + minute;
                  this.activity.mRubberStartTime.setText(this.mmSpecialEventCreate.rubberStartTime);
               }

               if(this.activity.mCurTimeWheel.equals(this.activity.TIME_END)) {
                  hour = Util.formatTime(this.activity.mTimeWheelWindow.getHour());
                  minute = Util.formatTime(this.activity.mTimeWheelWindow.getMinute());
                  this.mmSpecialEventCreate.rubberEndTime = hour + ":" + minute;
                  this.activity.mRubberEndTime.setText(this.mmSpecialEventCreate.rubberEndTime);
               }
            }
         }

      }
   }
}
