/*
 * Holds one date as separate year, month and day integers. It renders that date three ways: the
 * bare day, a hyphenated year-month-day string for requests, and a header that shows a localized
 * today label when the date matches the current clock. Equality and hashing use only the three
 * fields. Before running its own body, each method guarded by PatchProxy returns the result of a
 * registered patch in changeQuickRedirect when one applies.
 */
package com.baidu.lbs.model;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class CalendarInfo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public int year;
    public int month;
    public int day;

    /**
     * Reads the clock once and splits it with Util. A match therefore needs the fields to follow
     * the same month numbering as Util.getMsTimeMonth, and any differing field gives false.
     */
    public boolean isToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5568, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5568, new Class[0], Boolean.TYPE)).booleanValue();
        }
        long curTime = System.currentTimeMillis();
        int curYear = Util.getMsTimeYear(curTime);
        int curMonth = Util.getMsTimeMonth(curTime);
        int curDay = Util.getMsTimeDay(curTime);
        if (this.year == curYear && this.month == curMonth && this.day == curDay) {
            return true;
        }
        return false;
    }

    public String buildDayStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5569, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5569, new Class[0], String.class);
        }
        // Day only, with no padding, so day 7 gives "7".
        return this.day + "";
    }

    public String buildRequestStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5570, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5570, new Class[0], String.class);
        }
        // The year is concatenated as is, while month and day pass through Util.formatTime before
        // being joined with hyphens.
        return this.year + "-" + Util.formatTime(this.month) + "-" + Util.formatTime(this.day);
    }

    public String buildHeaderStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], String.class);
        }
        StringBuffer sb = new StringBuffer();
        // Today shows the calendar_today string from the app resources, so DuApp's context must
        // already be available. Other days show month-day, where only the day goes through
        // formatTime.
        if (isToday()) {
            sb.append(DuApp.getAppContext().getResources().getString(R.string.calendar_today));
        } else {
            sb.append(this.month + "-" + Util.formatTime(this.day));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-CalendarInfo argument fails instanceof, so the method returns false.
        if (o instanceof CalendarInfo) {
            CalendarInfo info = (CalendarInfo) o;
            if (info.year == this.year && info.month == this.month && info.day == this.day) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built from year, month and day only, matching equals.
     */
    @Override
    public int hashCode() {
        // Example: year 1, month 2, day 3 gives (1*31+2)*31+3 = 1026.
        return (this.year * 31 + this.month) * 31 + this.day;
    }
}
