package com.baidu.lbs.uilib.calendar;

import android.widget.TextView;

/**
 * Stored as the row view's tag so findViewById runs only when a row is first inflated.
 */
public class CalendarDataAdapter$ViewHolder {
    TextView textView;
    final CalendarDataAdapter adapter;

    CalendarDataAdapter$ViewHolder(CalendarDataAdapter adapter) {
        this.adapter = adapter;
    }
}
