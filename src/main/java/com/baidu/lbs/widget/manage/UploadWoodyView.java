/*
 * Vertical list from which the user picks one log date. setFileDateList turns date strings into
 * BookDay models, with index equal to position and the first day selected, then refresh rebuilds
 * every child view. All rows share one DayClickListener, which calls setDaySelected to leave only
 * the matching day selected, rebuild, and then notify mListener. getSelectedBookDay returns the
 * first selected model.
 */
package com.baidu.lbs.widget.manage;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.model.BookDay;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class UploadWoodyView extends LinearLayout {
    private Context mContext;
    /**
     * Order matches the last date list passed in; setFileDateList sets each index to its position.
     */
    private List<BookDay> mBookDays = new ArrayList<>();
    /**
     * One instance serves every row and holds a reference back to this view.
     */
    private OnClickListener mOnClickListener = new DayClickListener(this);
    /**
     * Package-private so that DayClickListener can read it; it may be null, in which case clicks
     * only change the selection.
     */
    OnItemViewClickListener mListener;

    public UploadWoodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public UploadWoodyView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Used above the first row and below the last; addDivider2 goes between rows, and both draw
     * the same color and height.
     */
    private void addDivider1() {
        int color = mContext.getResources().getColor(R.color.common_item_divider);
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.common_divider_1);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        View line = new View(mContext);
        line.setBackgroundColor(color);
        addView(line, layoutParams);
    }

    private void addDivider2() {
        int color = mContext.getResources().getColor(R.color.common_item_divider);
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.common_divider_1);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        View line = new View(mContext);
        line.setBackgroundColor(color);
        addView(line, layoutParams);
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Returns the live list; changes made through it are not redrawn until the next
     * setFileDateList or selection change.
     */
    public List<BookDay> getBookDays() {
        return mBookDays;
    }

    /**
     * Returns null when the list is empty or no day is selected.
     */
    public BookDay getSelectedBookDay() {
        BookDay selectedBookDay = null;
        for (int i = 0; i < this.mBookDays.size(); i++) {
            BookDay bookDay = this.mBookDays.get(i);
            if ((bookDay != null) && (bookDay.isSelected)) {
                selectedBookDay = bookDay;
                break;
            }
        }
        return selectedBookDay;
    }

    public void setFileDateList(List<String> fileDateList) {
        // A null or empty list leaves no days, and refresh then removes every child.
        this.mBookDays.clear();

        if ((fileDateList != null) && (fileDateList.size() > 0)) {
            int size = fileDateList.size();
            String date;
            BookDay bookDay;

            for (int i = 0; i < size; i++) {
                date = fileDateList.get(i);
                bookDay = new BookDay();
                bookDay.index = i;
                bookDay.name = date;
                bookDay.displayName = Util.str2YMDCross(date);
                // For ["a", "b", "c"], the indices are 0, 1 and 2, and only index 0 starts
                // selected.
                if (i == 0) {
                    bookDay.isSelected = true;
                }
                this.mBookDays.add(bookDay);
            }
        }
        refresh();
    }

    public void setListener(OnItemViewClickListener mListener) {
        this.mListener = mListener;
    }

    private void refresh() {
        // Rows are recreated on every call rather than reused, so removing the old ones first
        // avoids duplicates.
        removeAllViews();

        int size = this.mBookDays.size();
        if (size == 0) {
            return;
        }

        addDivider1();

        for (int i = 0; i < this.mBookDays.size(); i++) {
            AcrossDayBookItemView view = new AcrossDayBookItemView(mContext);
            view.setBookDay(this.mBookDays.get(i));
            view.setOnClickListener(mOnClickListener);
            addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // With 3 days the children are: divider, row 0, divider, row 1, divider, row 2,
            // divider, which makes 7 views.
            if (i != this.mBookDays.size() - 1) {
                addDivider2();
            }
        }

        addDivider1();
    }

    /**
     * Matches by BookDay.index, not by list position; after setFileDateList the two are equal. An
     * index that matches no day leaves none selected.
     */
    final void setDaySelected(final int index) {
        for (int i = 0; i < mBookDays.size(); i++) {
            BookDay bookDay = mBookDays.get(i);
            if (bookDay != null) {
                if (bookDay.index == index) {
                    bookDay.isSelected = true;
                } else {
                    bookDay.isSelected = false;
                }
            }
        }

        refresh();
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(AcrossDayBookItemView view);
    }
}
