/*
 * Handles a day picked in the statement calendar. It closes the popup and stores the picked year,
 * month and day on TradeStatementActivity. It then reloads the list for that day and updates the
 * date shown in the title.
 */
package com.baidu.lbs.commercialism.trade;

import com.baidu.lbs.uilib.calendar.CalendarAdapter;

class StatementCalendarSelectedListener implements
        CalendarAdapter.OnCalendarSelectedListener {

    // 携带变量
    final TradeStatementActivity activity;

    StatementCalendarSelectedListener(TradeStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarSelected(int year, int month, int date) {
        // 关闭日历弹窗
        activity.dismissCalendarPopWindow();
        // The fields are stored before the reload because getTradeStatement reads them to build
        // the time range.
        activity.mSelectedYear = year;
        activity.mSelectedMonth = month;
        activity.mSelectedDay = date;

        activity.getTradeStatement();

        // 刷新日历
        activity.refreshCalendarInfo(activity.getSelectedStartTimeSecond() * 1000);
        // 刷新UI
        activity.refreshUI();
    }
}
