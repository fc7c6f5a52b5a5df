/*
 * Handles a date picked in the calendar popup. It closes the popup, then uses mCurCalendar to
 * decide whether the date sets the event's start or end. The date is stored as epoch milliseconds,
 * and the matching label and the day-count hint are updated. Only a new start date enforces the
 * maximum span, by pulling the end date in.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.util.Util;

import java.util.GregorianCalendar;

class CreateSpecialEventActivity$5 implements CalendarAdapter.OnCalendarSelectedListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$5(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onCalendarSelected(int year, int month, int day) {
        this.this$0.dismissCalendarWindow();
        GregorianCalendar c;
        if (this.this$0.CALENDAR_START.equals(this.this$0.mCurCalendar)) {
            // GregorianCalendar counts months from 0, hence month - 1. The result is midnight in
            // the default time zone.
            c = new GregorianCalendar(year, month - 1, day);
            this.this$0.mSpecialEventCreate.startTime = c.getTimeInMillis();
            this.this$0.mSpecialEventStartTime.setText(Util.msTime2YMDCn(this.this$0.mSpecialEventCreate.startTime));
            // The hint shows the day difference plus one, so both ends count; a difference of 2
            // days shows 3.
            this.this$0.mHintSpecialEventDateCount.setText("合计" + ((Util.msTime2Day(this.this$0.mSpecialEventCreate.endTime - this.this$0.mSpecialEventCreate.startTime) + 1) + "天，最多可选" + this.this$0.maxPeriodStart2End + "天"));
            // If the span exceeds maxPeriodStart2End, the end moves to start plus (max - 1) days.
            // With a maximum of 7, the end becomes start + 6 days and the count shows 7.
            if (Util.msTime2Day(this.this$0.mSpecialEventCreate.endTime - this.this$0.mSpecialEventCreate.startTime) + 1 > this.this$0.maxPeriodStart2End) {
                this.this$0.mSpecialEventCreate.endTime = this.this$0.mSpecialEventCreate.startTime + Util.day2msTime(this.this$0.maxPeriodStart2End - 1);
                this.this$0.mSpecialEventEndTime.setText(Util.msTime2YMDCn(this.this$0.mSpecialEventCreate.endTime));
                this.this$0.mHintSpecialEventDateCount.setText("合计" + ((Util.msTime2Day(this.this$0.mSpecialEventCreate.endTime - this.this$0.mSpecialEventCreate.startTime) + 1) + "天，最多可选" + this.this$0.maxPeriodStart2End + "天"));
            }
        } else if (this.this$0.CALENDAR_END.equals(this.this$0.mCurCalendar)) {
            c = new GregorianCalendar(year, month - 1, day);
            this.this$0.mSpecialEventCreate.endTime = c.getTimeInMillis();
            this.this$0.mSpecialEventEndTime.setText(Util.msTime2YMDCn(this.this$0.mSpecialEventCreate.endTime));
            this.this$0.mHintSpecialEventDateCount.setText("合计" + ((Util.msTime2Day(this.this$0.mSpecialEventCreate.endTime - this.this$0.mSpecialEventCreate.startTime) + 1) + "天，最多可选" + this.this$0.maxPeriodStart2End + "天"));
        }
    }
}
