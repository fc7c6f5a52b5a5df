/*
 * Receives a day picked in the calendar window, closes the window and stores the day as the
 * event's start or end time, depending on mCurCalendar, which the form's click handler sets before
 * opening the calendar. The chosen day becomes milliseconds in mSpecialEventCreate, the matching
 * text field shows it, and the hint shows the inclusive day count. A start date that makes the
 * period too long pulls the end date along with it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.GregorianCalendar;

public class CreateSpecialEventActivity$5 implements CalendarAdapter.OnCalendarSelectedListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$5(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onCalendarSelected(int year, int month, int day) {
      if(PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 4082, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 4082, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      } else {
         this.activity.dismissCalendarWindow();
         GregorianCalendar calendar;
         // If mCurCalendar matches neither constant, the window still closes and nothing is
         // stored.
         if(this.activity.CALENDAR_START.equals(this.activity.mCurCalendar)) {
            // The listener receives a one-based month while GregorianCalendar counts months from
            // zero, so month 3 becomes index 2. The stored time is midnight of that day in the
            // default time zone.
            calendar = new GregorianCalendar(year, month - 1, day);
            this.activity.mSpecialEventCreate.startTime = calendar.getTimeInMillis();
            this.activity.mSpecialEventStartTime.setText(Util.msTime2YMDCn(this.activity.mSpecialEventCreate.startTime));
            // The count is inclusive: a start and end on the same day give msTime2Day(0) + 1 = 1
            // day.
            this.activity.mHintSpecialEventDateCount.setText("合计" + String.valueOf(Util.msTime2Day(this.activity.mSpecialEventCreate.endTime - this.activity.mSpecialEventCreate.startTime) + 1) + "天，最多可选90天");
            // keep the period within the allowed maximum by moving the end date
            if(Util.msTime2Day(this.activity.mSpecialEventCreate.endTime - this.activity.mSpecialEventCreate.startTime) + 1 > this.activity.maxPeriodStart2End) {
               // With maxPeriodStart2End at 90, a span that reaches 91 days moves the end to the
               // start plus 89 days, so the hint then reads 90.
               this.activity.mSpecialEventCreate.endTime = this.activity.mSpecialEventCreate.startTime + Util.day2msTime(this.activity.maxPeriodStart2End - 1);
               this.activity.mSpecialEventEndTime.setText(Util.msTime2YMDCn(this.activity.mSpecialEventCreate.endTime));
               this.activity.mHintSpecialEventDateCount.setText("合计" + String.valueOf(Util.msTime2Day(this.activity.mSpecialEventCreate.endTime - this.activity.mSpecialEventCreate.startTime) + 1) + "天，最多可选" + this.activity.maxPeriodStart2End + "天");
               return;
            }
         } else if(this.activity.CALENDAR_END.equals(this.activity.mCurCalendar)) {
            calendar = new GregorianCalendar(year, month - 1, day);
            // Picking the end date changes only the end time and the hint, and leaves the start
            // time as it is.
            this.activity.mSpecialEventCreate.endTime = calendar.getTimeInMillis();
            this.activity.mSpecialEventEndTime.setText(Util.msTime2YMDCn(this.activity.mSpecialEventCreate.endTime));
            this.activity.mHintSpecialEventDateCount.setText("合计" + String.valueOf(Util.msTime2Day(this.activity.mSpecialEventCreate.endTime - this.activity.mSpecialEventCreate.startTime) + 1) + "天，最多可选" + this.activity.maxPeriodStart2End + "天");
            return;
         }
      }

   }
}
