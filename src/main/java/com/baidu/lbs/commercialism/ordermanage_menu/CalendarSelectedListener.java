/*
 * Handles a date picked in the calendar popup: a new date clears all three tabs, becomes the
 * selected date and triggers a page-one reload of the current tab, and the popup is closed either
 * way.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.uilib.calendar.CalendarAdapter.OnCalendarSelectedListener;

public class CalendarSelectedListener implements OnCalendarSelectedListener {
    
    final ManageOrderFragment fragment;
    
    CalendarSelectedListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarSelected(int year, int month, int day) {
        CalendarInfo selectedCalendar = new CalendarInfo();
        selectedCalendar.year = year;
        selectedCalendar.month = month;
        selectedCalendar.day = day;
        // Equality is decided by CalendarInfo.equals, so picking the day that is already selected
        // only closes the popup without any reload.
        if (!selectedCalendar.equals(fragment.mSelectedCalendar)) {
            // 重置List等数据
            fragment.resetList();
            // 显示和保存选中的日期
            fragment.mSelectedCalendar = selectedCalendar;
            fragment.refreshTitleView();
            // 刷新列表
            fragment.refresh(true);
            // 重新获取第一页的数据
            fragment.getData();
        }
        // 关闭日历
        fragment.dismissSelectCalendarPopWindow();
    }

}
