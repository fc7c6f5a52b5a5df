/*
 * One calendar page: the shown year and month, neighbouring month numbers, and cells.
 */
package com.baidu.lbs.uilib.calendar;

import java.util.List;

/**
 * 日历一页（一个月）的数据：年、月、前后两月的月份，以及六行的日期格
 */
public class CalendarDataSet {
    public int year;
    public int month;
    public int preMonth;
    public int nextMonth;
    public List<CalendarCell> calendarCells;
}
