/*
 * Turns a list of CalendarCell objects into grid items, each a TextView showing the day number,
 * with colour, background and enabled state taken from the cell's flags. setGroup replaces the
 * list and requests a redraw, and getView binds one cell at a time, reusing inflated views through
 * a ViewHolder kept in the view's tag. The background resources and click listener are read at
 * bind time, so they reach only views drawn after they are set.
 */
package com.baidu.lbs.uilib.calendar;


import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarDataAdapter extends BaseAdapter implements Serializable {
    /**
     * Patch hook read by PatchProxy: when isSupport reports a patch for a method, accessDispatch
     * runs it and returns its result, and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * The adapter's own list: setGroup clears and refills it rather than keeping the caller's
     * list, so later edits to that list show only after another setGroup.
     */
    private List<CalendarCell> mGroup = new ArrayList<>();
    /**
     * Set together by setHighLightResid and read in getView each time a cell is bound.
     */
    private int mHighLightResid;
    private int mDefaultResid;
    private View.OnClickListener mOnClickListener;

    public CalendarDataAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 448, new Class[0], Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 448, new Class[0], Integer.TYPE)).intValue() : mGroup.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions out of range, such as -1 or the list size, give null instead of throwing, and
        // getView then returns the view with its old contents.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 449, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this,
                changeQuickRedirect, false, 449, new Class[]{Integer.TYPE}, Object.class) : (position >= 0 && position < mGroup.size()) ? mGroup.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 447, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 447, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder;
        // The first use inflates the item layout and caches its TextView in a ViewHolder tag;
        // recycled views skip the inflate and the lookup.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.calendar_grid_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.calendar_grid_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CalendarCell cell = (CalendarCell) getItem(position);

        if (cell != null) {
            // The cell rides on the TextView's tag so the one shared click listener can tell which
            // date was tapped.
            holder.textView.setTag(cell);
            holder.textView.setOnClickListener(mOnClickListener);

            holder.textView.setText(cell.day + "");
            // Days outside the current month get blank text, but the checks below still run, so an
            // enabled or selected flag turns such a cell back on.
            if (cell.witchMonth != CalendarHelper.CUR_MONTH) {
                holder.textView.setText(null);
                holder.textView.setEnabled(false);
            }

            if (cell.isEnable) {
                holder.textView.setTextColor(Color.parseColor("#333333"));
                holder.textView.setEnabled(true);
            } else {
                holder.textView.setTextColor(Color.parseColor("#d9d9d9"));
                holder.textView.setEnabled(false);
            }

            // Both branches reset the background, so a recycled view does not keep a highlight
            // from the cell it showed before.
            if (cell.isDefault) {
                holder.textView.setBackgroundResource(mDefaultResid);
            } else {
                holder.textView.setBackgroundColor(Color.WHITE);
            }

            // Selection is applied last so it wins: highlight background, white text, and enabled
            // even when isEnable is false.
            if (cell.isSelected) {
                holder.textView.setBackgroundResource(mHighLightResid);
                holder.textView.setTextColor(Color.WHITE);
                holder.textView.setEnabled(true);

            }
        }

        return convertView;
    }

    public void setGroup(List<CalendarCell> calendarCells) {
        if (PatchProxy.isSupport(new Object[]{calendarCells}, this, changeQuickRedirect, false, 445, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarCells}, this, changeQuickRedirect, false, 445, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty argument leaves the adapter empty; the redraw is still requested.
        mGroup.clear();
        if (calendarCells != null && calendarCells.size() > 0) {
            mGroup.addAll(calendarCells);
        }
        this.notifyDataSetChanged();
    }

    public void setGroup(CalendarCell[] calendarCells) {
        if (PatchProxy.isSupport(new Object[]{calendarCells}, this, changeQuickRedirect, false, 446, new Class[]{CalendarCell[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendarCells}, this, changeQuickRedirect, false, 446, new Class[]{CalendarCell[].class}, Void.TYPE);
        } else if (calendarCells != null) {
            // Arrays.asList only wraps the array; the list overload copies the cells out of it.
            setGroup(Arrays.asList(calendarCells));
        } else {
            setGroup((List<CalendarCell>) null);
        }

    }

    /**
     * Stores ids only; cells already on screen keep their old backgrounds until they are redrawn.
     */
    public void setHighLightResid(int highLightResid, int defaultResid) {
        mHighLightResid = highLightResid;
        mDefaultResid = defaultResid;
    }

    public void setOnItemClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    public static class ViewHolder {
        TextView textView;
        final CalendarDataAdapter adapter;

        ViewHolder(CalendarDataAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
