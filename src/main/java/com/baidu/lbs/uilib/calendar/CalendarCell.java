package com.baidu.lbs.uilib.calendar;

/**
 * 日历中的一格：年、月（从 1 开始）、日，属于哪个月（CalendarHelper），及其状态
 */
public class CalendarCell {
    public int year;
    public int month;
    public int day;
    /** CalendarHelper.PREVIOUS_MONTH / CUR_MONTH / NEXT_MONTH */
    public int witchMonth;
    /** 可选 */
    public boolean isEnable;
    /** 已选中 */
    public boolean isSelected;
    /** 今天 */
    public boolean isDefault;
}
