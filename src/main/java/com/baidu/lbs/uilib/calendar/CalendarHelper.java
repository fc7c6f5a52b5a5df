/*
 * Values for CalendarCell.witchMonth: previous, shown or next month.
 */
package com.baidu.lbs.uilib.calendar;

/**
 * 日期格属于哪个月
 */
public class CalendarHelper {
    public static final int PREVIOUS_MONTH = -1;
    public static final int CUR_MONTH = 0;
    public static final int NEXT_MONTH = 1;
}
