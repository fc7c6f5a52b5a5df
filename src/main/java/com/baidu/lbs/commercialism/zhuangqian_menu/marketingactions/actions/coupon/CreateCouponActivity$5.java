/*
 * Receives the date picked in the calendar popup and writes it into the coupon being created. It
 * closes the popup, then uses mCurCalendar, set by CreateCouponActivity$3 just before the popup
 * opened, to choose between start_time and end_time. Each time is the epoch millisecond value of
 * midnight on the chosen day in the default time zone. Suggestion and creation info are refreshed
 * afterwards.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.GregorianCalendar;

public class CreateCouponActivity$5
  implements CalendarAdapter.OnCalendarSelectedListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final CreateCouponActivity activity;
  
  CreateCouponActivity$5(CreateCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public void onCalendarSelected(int year, int month, int day)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(year), new Integer(month), new Integer(day) }, this, changeQuickRedirect, false, 3913, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(year), new Integer(month), new Integer(day) }, this, changeQuickRedirect, false, 3913, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
    } else {
      this.activity.dismissCalendarWindow();
      // month arrives 1-based, GregorianCalendar wants it 0-based
      if (this.activity.CALENDAR_START.equals(this.activity.mCurCalendar))
      {
        // For example, month 1 becomes 0, January, and month 12 becomes 11; the calendar is
        // lenient, so an out-of-range day rolls into the next month.
        GregorianCalendar startCalendar = new GregorianCalendar(year, month - 1, day);
        // Stored as milliseconds since the epoch, read from the calendar at 00:00 local time.
        this.activity.mCouponCreate.start_time = startCalendar.getTimeInMillis();
      }
      else if (this.activity.CALENDAR_END.equals(this.activity.mCurCalendar))
      {
        GregorianCalendar endCalendar = new GregorianCalendar(year, month - 1, day);
        this.activity.mCouponCreate.end_time = endCalendar.getTimeInMillis();
      }
      // Suggestion info is refreshed before creation info, matching the order used by the
      // radio-group listeners.
      this.activity.refreshSuggestInfo();
      this.activity.refreshCreateInfo();
    }
  }
}
