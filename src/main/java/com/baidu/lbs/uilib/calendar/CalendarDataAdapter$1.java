/*
 * Declares an empty public class; it adds no fields or methods to Object.
 */
package com.baidu.lbs.uilib.calendar;

public class CalendarDataAdapter$1 {
}
