/*
 * Multi-select pop-up for choosing days of the week. setWeeks copies the caller's Week objects
 * into mWeeks and shows them. A tap flips the tapped Week's isSelected and redraws the list, and
 * getSelectedWeeks returns the ticked entries. Because the Week objects are shared with the
 * caller, the toggles are visible on the caller's items too.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.model.Week;
import com.baidu.lbs.uilib.pop.MultySelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class WeekPopWindow extends MultySelectPopWindow {
    private List<Week> mWeeks = new ArrayList<Week>();
    private WeekAdapter mAdapter;

    public WeekPopWindow(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    private void init() {
        setTitle(R.string.open_time_title);
        mAdapter = new WeekAdapter(mContext);
        getListView().setAdapter(mAdapter);
        getListView().setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * Gives the full list to the adapter again so changed tick marks are redrawn.
     */
    final void refresh() {
        mAdapter.setGroup(mWeeks);
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof Week) {
                Week tab = (Week) obj;
                // Selection is stored only in this flag on the shared Week object.
                tab.isSelected = !tab.isSelected;
                refresh();
            }
        }
    };
    
    /**
     * Returns a new list of ticked weeks in display order, skipping null entries.
     */
    public List<Week> getSelectedWeeks() {
        if (mWeeks == null) {
            return null;
        }
        List<Week> list = new ArrayList<Week>();
        for (int i = 0; i < mWeeks.size(); i++) {
            Week week = mWeeks.get(i);
            if (week != null && week.isSelected) {
                list.add(week);
            }
        }
        return list;
    }

    public void setWeeks(List<Week> weeks) {
        // A null argument is ignored and keeps the previous weeks, whereas a non-null list
        // replaces them entirely.
        if (weeks == null) {
            return;
        }
        mWeeks.clear();
        mWeeks.addAll(weeks);
        refresh();
    }
}
