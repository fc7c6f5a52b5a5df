/*
 * Handles a date picked in the coupon screen's calendar pop-up. It closes the pop-up and turns the
 * year, month and day into epoch milliseconds at local midnight. It passes the value to the
 * start-date or end-date refresh, according to which calendar mCurCalendar says is open. When
 * mCurCalendar matches neither, the pop-up closes and nothing else happens.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.GregorianCalendar;

public class CouponCreateNewActivityCalendarListener implements CalendarAdapter.OnCalendarSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityCalendarListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    public void onCalendarSelected(int year, int month, int day) {
        // When a patch is registered for this method, the patched code runs instead and this body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 3762, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 3762, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The pop-up is closed for every selection, before the date is applied.
        this.activity.dismissCalendarWindow();
        if (this.activity.CALENDAR_START.equals(this.activity.mCurCalendar)) {
            // The picker reports months starting at 1 but GregorianCalendar counts from 0, so
            // month 1 becomes January (0).
            this.activity.refreshStartDate(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        } else if (this.activity.CALENDAR_END.equals(this.activity.mCurCalendar)) {
            // The end date uses the same month shift, so a picked month of 12 becomes December
            // (11).
            this.activity.refreshEndDate(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        }
    }
}
