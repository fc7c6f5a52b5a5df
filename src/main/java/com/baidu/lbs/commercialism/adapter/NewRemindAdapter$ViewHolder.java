package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.widget.remind.RemindView;

/**
 * Keeps the row's RemindView so recycled rows skip the lookup.
 */
public class NewRemindAdapter$ViewHolder {
    RemindView remindView;

    final NewRemindAdapter mAdapter;

    NewRemindAdapter$ViewHolder(NewRemindAdapter adapter) {
        mAdapter = adapter;
    }
}
