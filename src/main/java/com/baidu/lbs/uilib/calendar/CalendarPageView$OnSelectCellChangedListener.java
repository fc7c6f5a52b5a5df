package com.baidu.lbs.uilib.calendar;

/**
 * 选择日期改变通知
 */
public interface CalendarPageView$OnSelectCellChangedListener {
    /**
     * 选择的cell改变回调方法
     *
     * @param cell
     */
    void onSelectCellChanged(CalendarCell cell);
}
