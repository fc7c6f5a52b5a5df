/*
 * Handles a day picked in the calendar popup. If it differs from the fragment's selected day, the
 * fragment resets all tabs, updates the title and loads the current tab for that day. The popup is
 * closed in every case.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.uilib.calendar.CalendarAdapter.OnCalendarSelectedListener;

/**
 * 选择日历项
 */
class CalendarSelectedListener implements OnCalendarSelectedListener {
    final ManageOrderFragment fragment;

    CalendarSelectedListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarSelected(int year, int month, int day) {
        CalendarInfo calendarInfo = new CalendarInfo();
        calendarInfo.year = year;
        calendarInfo.month = month;
        calendarInfo.day = day;

        // The equality check gates the reload, so picking the already selected day again only
        // closes the popup.
        if (!calendarInfo.equals(fragment.mSelectedCalendar)) {
            // The reset must come before getData, so the request uses page 1 and load-more is
            // enabled again.
            fragment.resetList();
            fragment.mSelectedCalendar = calendarInfo;
            fragment.refreshTitleView();
            fragment.refresh(true);
            fragment.getData();
        }

        fragment.dismissSelectCalendarPopWindow();
    }
}
