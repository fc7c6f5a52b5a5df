/*
 * Shows four stacked rows for days 0 to 3 and lets the user pick a contiguous run of them,
 * reported as a start and end index. initData creates one BookDay per row, initUI adds the rows
 * between divider lines, and refresh binds each row to its BookDay, so the isSelected flags on
 * those four objects hold all of the selection state. Each tap goes through mOnClickListener,
 * which reads the current bounds from getStartBookDay and getEndBookDay, adjusts the flags,
 * rebinds the rows and notifies mListener. getStartIndex and getEndIndex report the bounds, with
 * -1 meaning nothing is selected, and setIndex selects a range from outside.
 */
package com.baidu.lbs.widget.manage;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.model.BookDay;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 跨天订单
 *
 */
public class AcrossDayBookView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getStartBookDay and getEndBookDay scan these fields in field order, so mDayN must hold index
     * N for the scans to find the lowest and highest selected days.
     */
    BookDay mDay0;
    BookDay mDay1;
    BookDay mDay2;
    BookDay mDay3;
    /**
     * Optional. When it is null, taps still change the selection but no one is notified.
     */
    OnItemViewClickListener mListener;
    private Context mContext;
    private AcrossDayBookItemView mItemView0;
    private AcrossDayBookItemView mItemView1;
    private AcrossDayBookItemView mItemView2;
    private AcrossDayBookItemView mItemView3;
    /**
     * Keeps the selection a contiguous run. With at most one day selected, a tap selects the
     * tapped day, deselects it if it was the lone selection, or fills the run from the lone day to
     * the tapped one. With two or more selected, tapping an end drops that end, tapping the day
     * just outside an end extends the run, and any other tap clears all four days.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7497, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7497, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The cast holds because this listener is only attached to the four
            // AcrossDayBookItemView rows in initUI.
            AcrossDayBookItemView itemView = (AcrossDayBookItemView) v;
            BookDay bookDay = itemView.getBookDay();
            // A row with no bound day ignores the tap, and the listener is not called.
            if (bookDay != null) {
                BookDay startBookDay = getStartBookDay();
                BookDay endBookDay = getEndBookDay();
                boolean result;
                // The two scans stop at the same object only when exactly one day is selected, or
                // both return null when none is.
                if (startBookDay == endBookDay) {
                    if (startBookDay == null && endBookDay == null) {
                        result = true;
                        bookDay.isSelected = result;
                    } else if (startBookDay == bookDay) {
                        bookDay.isSelected = false;
                    } else {
                        // Example: only day 0 selected and day 3 tapped calls setMidSelected(0,
                        // 3), which selects days 0 through 3.
                        setMidSelected(startBookDay.index, bookDay.index);
                    }
                } else if (bookDay == startBookDay || bookDay == endBookDay) {
                    bookDay.isSelected = false;
                } else if (bookDay.index == startBookDay.index - 1 || bookDay.index == endBookDay.index + 1) {
                    bookDay.isSelected = true;
                } else {
                    // Reached for a tap inside the run or two or more days beyond it. For example,
                    // with days 0 to 2 selected, tapping day 1 clears every day.
                    mDay0.isSelected = false;
                    mDay1.isSelected = false;
                    mDay2.isSelected = false;
                    mDay3.isSelected = false;
                }
                // The rows are rebound from the changed flags first, so the listener can read the
                // new bounds through getStartIndex and getEndIndex.
                refresh();
                if (mListener != null) {
                    mListener.onItemViewClick();
                }
            }
        }
    };

    public AcrossDayBookView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AcrossDayBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void addDivider1() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7504, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7504, new Class[0], Void.TYPE);
            return;
        }
        // Adds a full-width line in the divider color, with its height taken from
        // across_day_book_divider_height. initUI places it above the first row and below the last.
        int grayColor = mContext.getResources().getColor(R.color.common_item_divider);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.across_day_book_divider_height);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        View view = new View(mContext);
        view.setBackgroundColor(grayColor);
        addView(view, layoutParams);
    }

    private void addDivider2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7505, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7505, new Class[0], Void.TYPE);
            return;
        }
        // Builds the same line as addDivider1; initUI places this one between rows.
        int grayColor = mContext.getResources().getColor(R.color.common_item_divider);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.across_day_book_divider_height);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        View view = new View(mContext);
        view.setBackgroundColor(grayColor);
        addView(view, layoutParams);
    }

    /**
     * Scans from day 3 down to day 0, so it returns the highest-index selected day, or null when
     * none is selected.
     */
    final BookDay getEndBookDay() {
        if (mDay3.isSelected) {
            return mDay3;
        }
        if (mDay2.isSelected) {
            return mDay2;
        }
        if (mDay1.isSelected) {
            return mDay1;
        }
        return mDay0.isSelected ? mDay0 : null;
    }

    /**
     * Scans from day 0 upward and returns the lowest-index selected day, or null. Together with
     * getEndBookDay it gives the bounds of a contiguous run.
     */
    final BookDay getStartBookDay() {
        if (mDay0.isSelected) {
            return mDay0;
        }
        if (mDay1.isSelected) {
            return mDay1;
        }
        if (mDay2.isSelected) {
            return mDay2;
        }
        return mDay3.isSelected ? mDay3 : null;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7501, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7501, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // initData must run before initUI, because initUI ends with refresh, which binds the mDay
        // fields. With null days the rows would show no text.
        initData();
        initUI();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7502, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7502, new Class[0], Void.TYPE);
            return;
        }
        Resources resources = mContext.getResources();
        // Each label comes from its own format string, with the day count passed in as text.
        String displayName0 = String.format(resources.getString(R.string.across_day_book_zero_day), new Object[]{"0"});
        String displayName1 = String.format(resources.getString(R.string.across_day_book_one_day), new Object[]{"1"});
        String displayName2 = String.format(resources.getString(R.string.across_day_book_two_days), new Object[]{"2"});
        String displayName3 = String.format(resources.getString(R.string.across_day_book_three_days), new Object[]{"3"});

        mDay0 = new BookDay();
        mDay0.index = 0;
        mDay0.displayName = displayName0;
        // Every day starts unselected, so the view first shows an empty range and both index
        // getters return -1.
        mDay0.isSelected = false;

        mDay1 = new BookDay();
        mDay1.index = 1;
        mDay1.displayName = displayName1;
        mDay1.isSelected = false;

        mDay2 = new BookDay();
        mDay2.index = 2;
        mDay2.displayName = displayName2;
        mDay2.isSelected = false;

        mDay3 = new BookDay();
        mDay3.index = 3;
        mDay3.displayName = displayName3;
        mDay3.isSelected = false;
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7503, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7503, new Class[0], Void.TYPE);
            return;
        }
        // Children are added in this order: line, row 0, line, row 1, line, row 2, line, row 3,
        // line. The order of these calls fixes each row's place in the column.
        addDivider1();

        mItemView0 = new AcrossDayBookItemView(mContext);
        // All four rows share mOnClickListener, which works from the clicked row's BookDay rather
        // than from these row fields.
        mItemView0.setOnClickListener(mOnClickListener);
        LayoutParams layoutParams0 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mItemView0, layoutParams0);
        addDivider2();

        mItemView1 = new AcrossDayBookItemView(mContext);
        mItemView1.setOnClickListener(mOnClickListener);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mItemView1, layoutParams1);
        addDivider2();

        mItemView2 = new AcrossDayBookItemView(mContext);
        mItemView2.setOnClickListener(mOnClickListener);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mItemView2, layoutParams2);
        addDivider2();

        mItemView3 = new AcrossDayBookItemView(mContext);
        mItemView3.setOnClickListener(mOnClickListener);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mItemView3, layoutParams3);

        addDivider1();
        // Binds the days created by initData to their rows for the first display.
        refresh();
    }

    /**
     * Rebinds each row to its day. setBookDay triggers the row's refresh, which copies the current
     * isSelected flag onto the display, so a flag change shows only after this runs.
     */
    final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7507, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7507, new Class[0], Void.TYPE);
            return;
        }
        mItemView0.setBookDay(mDay0);
        mItemView1.setBookDay(mDay1);
        mItemView2.setBookDay(mDay2);
        mItemView3.setBookDay(mDay3);
    }

    // Selects every day whose index lies between the two given indices (inclusive)
    final void setMidSelected(int index, int index2) {
        // If either index is -1, as the index getters return for no selection, nothing changes and
        // refresh is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(index), new Integer(index2)}, this, changeQuickRedirect, false, 7506, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), new Integer(index2)}, this, changeQuickRedirect, false, 7506, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (index != -1 && index2 != -1) {
            // The swap leaves the larger index in index and the smaller in index2.
            // setMidSelected(1, 3) swaps to index 3 and index2 1, while setMidSelected(3, 1) needs
            // no swap; both select days 1, 2 and 3.
            if (index2 >= index) {
                int temp = index;
                index = index2;
                index2 = temp;
            }
            // Flags are only ever set to true here, so days already selected outside the range
            // stay selected.
            if (mDay0.index >= index2 && mDay0.index <= index) {
                mDay0.isSelected = true;
            }
            if (mDay1.index >= index2 && mDay1.index <= index) {
                mDay1.isSelected = true;
            }
            if (mDay2.index >= index2 && mDay2.index <= index) {
                mDay2.isSelected = true;
            }
            if (mDay3.index >= index2 && mDay3.index <= index) {
                mDay3.isSelected = true;
            }
            refresh();
        }
    }

    public int getEndIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7499, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7499, new Class[0], Integer.TYPE)).intValue();
        }
        // -1 stands for no selection, the same value setMidSelected treats as no range.
        int endIndex = -1;
        BookDay endBookDay = getEndBookDay();
        if (endBookDay != null) {
            endIndex = endBookDay.index;
        }
        return endIndex;
    }

    public int getStartIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7498, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7498, new Class[0], Integer.TYPE)).intValue();
        }
        // Returns the lowest selected index, or -1 when no day is selected.
        int startIndex = -1;
        BookDay startBookDay = getStartBookDay();
        if (startBookDay != null) {
            startIndex = startBookDay.index;
        }
        return startIndex;
    }

    /**
     * Selecting from outside only adds to the current selection, so feeding back getStartIndex and
     * getEndIndex leaves the view unchanged.
     */
    public void setIndex(int startIndex, int endIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startIndex), new Integer(endIndex)}, this, changeQuickRedirect, false, 7500, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(startIndex), new Integer(endIndex)}, this, changeQuickRedirect, false, 7500, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            setMidSelected(startIndex, endIndex);
        }
    }

    /**
     * The listener runs after every tap on a row that has a day, once the rows have been rebound.
     */
    public void setListener(OnItemViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Takes no arguments; the receiver reads the new range through getStartIndex and getEndIndex.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick();
    }
}
