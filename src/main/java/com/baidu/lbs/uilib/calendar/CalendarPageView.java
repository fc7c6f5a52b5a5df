/*
 * Shows one month of dates as a grid and passes taps on them to registered listeners. setData
 * copies a CalendarDataSet's year, months and cell list into fields and hands the cells to a
 * CalendarDataAdapter, which draws them; refreshView and clearData resend or empty that list. Each
 * constructor calls initView, which inflates the layout and creates the adapter, so the adapter
 * exists before any other method runs. A tap reaches DateClickListener, which marks an enabled
 * cell selected and sends the cell to every listener in registration order.
 */
package com.baidu.lbs.uilib.calendar;


import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CalendarPageView extends LinearLayout {
    /**
     * Patch hook read by PatchProxy; while a patch is reported for a method, the patched code runs
     * in place of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private CalendarDataAdapter mCalendarDataAdapter;
    private GridView mGridView;
    private List<CalendarCell> mCalendarCells;
    /**
     * Kept in registration order; adding skips duplicates, so each listener gets one call per tap.
     */
    private List<OnSelectCellChangedListener> mSelectedCellChangedListeners = new ArrayList<>();
    private int year;
    private int month;
    /**
     * Month context copied from the last CalendarDataSet passed to setData.
     */
    private int preMonth;
    private int nextMonth;

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initView hands it to the adapter.
     */
    private View.OnClickListener mOnDateClickListener = new DateClickListener(this);

    public CalendarPageView(Context context) {
        super(context);
        mContext = context;
        // initView has to run here, since every other method uses mCalendarDataAdapter and only
        // initView creates it.
        initView();
    }

    public CalendarPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Package-private so DateClickListener can reach it. Callbacks run one after another over the
     * live list, so a callback that adds or removes listeners would make the ArrayList iterator
     * throw ConcurrentModificationException.
     */
    final void notifySelectedCell(CalendarCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, false, 460, new Class[]{CalendarCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, false, 460, new Class[]{CalendarCell.class}, Void.TYPE);
            return;
        }
        for (OnSelectCellChangedListener listener : mSelectedCellChangedListeners) {
            listener.onSelectCellChanged(cell);
        }
    }

    public void addOnSelectCellChangedListener(OnSelectCellChangedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 451, new Class[]{OnSelectCellChangedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 451, new Class[]{OnSelectCellChangedListener.class}, Void.TYPE);
            return;
        }
        // contains compares with equals, so the same listener added twice is kept once.
        if (!mSelectedCellChangedListeners.contains(listener)) {
            mSelectedCellChangedListeners.add(listener);
        }
    }

    public void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 457, new Class[0], Void.TYPE);
            return;
        }
        // Clearing the stored list as well means a later refreshView shows an empty grid too,
        // instead of bringing back the old cells.
        mCalendarCells = null;
        mCalendarDataAdapter.setGroup(mCalendarCells);
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 458, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 458, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout to this LinearLayout, and the grid is
        // then looked up inside it.
        View root = View.inflate(mContext, R.layout.pager_calendar_view, this);

        mGridView = (GridView) root.findViewById(R.id.calendar_grid);
        // A transparent selector stops the grid drawing its own press highlight; selection shows
        // only through cell backgrounds.
        mGridView.setSelector(android.R.color.transparent);

        mCalendarDataAdapter = new CalendarDataAdapter(mContext);
        mGridView.setAdapter(mCalendarDataAdapter);

        // Taps come through this listener set on each item's TextView, not through GridView item
        // clicks, so they carry the cell in the view's tag.
        mCalendarDataAdapter.setOnItemClickListener(mOnDateClickListener);
    }

    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 456, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 456, new Class[0], Void.TYPE);
        } else {
            // Redraws the current cells without replacing the list, for example after a cell's
            // flags were changed in place.
            mCalendarDataAdapter.notifyDataSetChanged();
        }
    }

    public void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 459, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 459, new Class[0], Void.TYPE);
            return;
        }
        // Sends the stored list again; the adapter copies it afresh, which picks up cells added to
        // or removed from it since the last call.
        mCalendarDataAdapter.setGroup(mCalendarCells);
    }

    public void removeAllSelectCellChangedListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 453, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 453, new Class[0], Void.TYPE);
        } else {
            mSelectedCellChangedListeners.clear();
        }
    }

    public void removeOnSelectCellChangedListener(OnSelectCellChangedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 452, new Class[]{OnSelectCellChangedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 452, new Class[]{OnSelectCellChangedListener.class}, Void.TYPE);
            return;
        }
        // Removal also matches by equals; a listener that was never added is ignored.
        if (mSelectedCellChangedListeners.contains(listener)) {
            mSelectedCellChangedListeners.remove(listener);
        }
    }

    public void setData(CalendarDataSet dataSet) {
        if (PatchProxy.isSupport(new Object[]{dataSet}, this, changeQuickRedirect, false, 455, new Class[]{CalendarDataSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataSet}, this, changeQuickRedirect, false, 455, new Class[]{CalendarDataSet.class}, Void.TYPE);
            return;
        }
        // dataSet must not be null, because its fields are read directly.
        this.year = dataSet.year;
        this.month = dataSet.month;
        this.preMonth = dataSet.preMonth;
        this.nextMonth = dataSet.nextMonth;
        // The set's list is kept by reference, so a later refreshView shows whatever that list
        // holds at that time.
        this.mCalendarCells = dataSet.calendarCells;
        refreshView();
    }

    public void setThemeResid(int highLightResid, int defaultResid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(highLightResid), new Integer(defaultResid)}, this, changeQuickRedirect, false, 454, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(highLightResid), new Integer(defaultResid)}, this, changeQuickRedirect, false,
                    454, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Only stores the ids; call refreshView or notifyDataSetChanged so that cells already
            // drawn pick them up.
            mCalendarDataAdapter.setHighLightResid(highLightResid, defaultResid);
        }
    }

    /**
     * 选择日期改变通知
     */
    public interface OnSelectCellChangedListener {
        /**
         * 选择的cell改变回调方法
         *
         * @param cell
         */
        void onSelectCellChanged(CalendarCell cell);
    }

    /**
     * 日期的点击事件
     */
    public static class DateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CalendarPageView pageView;

        DateClickListener(CalendarPageView calendarPageView) {
            pageView = calendarPageView;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 450, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 450, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The tag is the CalendarCell that the adapter's getView stored on this TextView.
            CalendarCell cell = (CalendarCell) v.getTag();
            // A disabled cell is not marked selected but is still passed to the listeners, which
            // can check isEnable. No other cell's isSelected is cleared here, and the grid is not
            // redrawn, so the new flag shows only after notifyDataSetChanged or refreshView.
            if (cell.isEnable) {
                cell.isSelected = true;
            }
            pageView.notifySelectedCell(cell);
        }
    }
}
