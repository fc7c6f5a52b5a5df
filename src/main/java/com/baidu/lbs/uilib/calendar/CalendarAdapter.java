/*
 * Supplies month pages to a pager: position 500 is the current month and each step away is one
 * month earlier or later. Four CalendarPageView objects are reused in rotation by position % 4,
 * while each month's cells are built once by getDataSet, cached by position in mViewPageData and
 * later re-flagged in place by refreshDataSet. The selection lives in mSelectedCell and falls back
 * to today's cell; a tap reported by a page updates it, refreshes the shown page and its
 * neighbours, and notifies listeners. An optional time range limits which days are enabled.
 */
package com.baidu.lbs.uilib.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.MonthDisplayHelper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarAdapter extends PagerAdapter implements CalendarPageView.OnSelectCellChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;
    CalendarView mCalendarView;

    /**
     * Page the pager shows, set from outside by setCurrentPosition; starts at 500, the current
     * month. onSelectCellChanged refreshes this page and the two beside it.
     */
    private int mCurrentPosition = 500;
    /**
     * Shared selection that cells are matched against by year, month and day. It is null until
     * setSelectedDate runs or until today's cell is first met while a page is built or refreshed.
     */
    private CalendarCell mSelectedCell;
    /**
     * Enabled range bounds in epoch ms, compared with a cell's date at local midnight; -1 means no
     * bound on that side.
     */
    private long mEnableStartTime = -1;
    private long mEnableEndTime = -1;

    /**
     * Four pooled page views; position p uses index p % 4, so positions four apart share one view.
     */
    private List<CalendarPageView> mViewPages = new ArrayList<CalendarPageView>(4);
    /**
     * Position each of the four views was last instantiated for, indexed by position % 4.
     */
    private int[] mViewPagePositions = {-1, -1, -1, -1};
    /**
     * Month data cached per pager position; entries are never removed, so each visited month is
     * built once and afterwards refreshed in place.
     */
    private SparseArray<CalendarDataSet> mViewPageData = new SparseArray<CalendarDataSet>();

    private List<OnCalendarSelectedListener> mListeners = new ArrayList<OnCalendarSelectedListener>();

    public CalendarAdapter(Context context, CalendarView calendarView) {
        mContext = context;
        mCalendarView = calendarView;
        // Each page view reports taps back to this adapter, which is what drives
        // onSelectCellChanged.
        for (int i = 0; i < 4; ++i) {
            CalendarPageView pageView = new CalendarPageView(mContext);
            pageView.addOnSelectCellChangedListener(this);
            mViewPages.add(pageView);
        }
    }

    public interface OnCalendarSelectedListener {
        void onCalendarSelected(int year, int month, int day);
    }

    public void addOnCalendarSelectedListener(OnCalendarSelectedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 428, new Class[]{OnCalendarSelectedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 428, new Class[]{OnCalendarSelectedListener.class}, Void.TYPE);
        } else {
            // A listener added twice is stored and notified only once.
            if (!mListeners.contains(listener))
                mListeners.add(listener);
        }
    }

    public void removeOnCalendarSelectedListener(OnCalendarSelectedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 429, new Class[]{OnCalendarSelectedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 429, new Class[]{OnCalendarSelectedListener.class}, Void.TYPE);
        } else {
            if (mListeners.contains(listener))
                mListeners.remove(listener);
        }
    }

    public void removeAllListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 430, new Class[0], Void.TYPE);
        } else {
            mListeners.clear();
        }
    }

    public void setThemeResid(int dayViewWeekThemeResid, int dayViewThemeResid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dayViewWeekThemeResid), Integer.valueOf(dayViewThemeResid)}, this, changeQuickRedirect, false, 431, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dayViewWeekThemeResid), Integer.valueOf(dayViewThemeResid)}, this, changeQuickRedirect, false, 431, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            List<CalendarPageView> pages = mViewPages;
            // Applies to all four pooled views, so every page shown later uses the same themes.
            for (CalendarPageView page : pages) {
                page.setThemeResid(dayViewWeekThemeResid, dayViewThemeResid);
            }
        }
    }

    public void setSelectedDate(int year, int month, int day) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 432, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 432, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The day does not affect the position; for example, a date three months after the current
        // month gives 503.
        int position = calculatePosition(year, month, day);
        // The existing object is updated in place so getDataSet and refreshDataSet keep reading
        // the same instance.
        if (mSelectedCell != null) {
            mSelectedCell.year = year;
            mSelectedCell.month = month;
            mSelectedCell.day = day;
            mSelectedCell.witchMonth = CalendarHelper.CUR_MONTH;
        } else {
            mSelectedCell = new CalendarCell();
            mSelectedCell.year = year;
            mSelectedCell.month = month;
            mSelectedCell.day = day;
            mSelectedCell.witchMonth = CalendarHelper.CUR_MONTH;
        }
        // Switch the page first; the loop below then fills the target page and both neighbours.
        mCalendarView.setCurrentPage(position);
        // Covers position-1, position and position+1; cached months are refreshed so the new
        // selection shows, uncached ones are built and cached. For 503 this fills 502, 503 and 504
        // into views 2, 3 and 0.
        int startPosition = position - 1;
        for (int i = 0; i < 3; i++) {
            CalendarDataSet cds;
            if (mViewPageData.get(startPosition + i) != null) {
                refreshDataSet(startPosition + i);
                cds = mViewPageData.get(startPosition + i);
            } else {
                cds = getDataSet(startPosition + i);
                mViewPageData.put(startPosition + i, cds);
            }
            mViewPages.get((startPosition + i) % 4).setData(cds);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the item key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public int getCount() {
        // With 500 as the current month, 1000 positions give 500 months back (position 0) and 499
        // forward (position 999).
        return 1000;
    }

    /**
     * Builds and caches the month on first request; unlike instantiateItem it does not refresh an
     * entry that is already cached.
     */
    public CalendarDataSet getPositionDataSet(int sPosition) {
        CalendarDataSet cds;
        if (PatchProxy.isSupport(new Object[]{new Integer(sPosition)}, this, changeQuickRedirect, false, 434, new Class[]{Integer.TYPE}, CalendarDataSet.class)) {
            return (CalendarDataSet) PatchProxy.accessDispatch(new Object[]{new Integer(sPosition)}, this, changeQuickRedirect, false, 434, new Class[]{Integer.TYPE}, CalendarDataSet.class);
        } else if (mViewPageData.get(sPosition) == null) {
            cds = getDataSet(sPosition);
            mViewPageData.put(sPosition, cds);
        } else {
            cds = mViewPageData.get(sPosition);
        }
        return cds;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 435, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 435, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // The pooled view may still be attached for an older position, so it is detached from its
        // old parent before being added, because a view can have only one parent.
        CalendarPageView pageView = mViewPages.get(position % 4);
        CalendarDataSet cds;
        if (mViewPageData.get(position) == null) {
            cds = getDataSet(position);
            mViewPageData.put(position, cds);
        } else {
            refreshDataSet(position);
            cds = mViewPageData.get(position);
        }
        pageView.setData(cds);
        if (pageView.getParent() != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        // Recording which position now owns this view lets destroyItem ignore a later destroy for
        // an older position sharing it.
        mViewPagePositions[position % 4] = position;
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 436, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 436, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        CalendarPageView pageView = mViewPages.get(position % 4);
        // Example: view 1 is reused for 505 after serving 501; a late destroyItem(501) finds 505
        // recorded and returns, leaving the live page attached.
        if (mViewPagePositions[position % 4] != position) {
            return;
        }
        pageView.clearData();
        container.removeView(pageView);
    }

    /**
     * Recomputes the enabled, today and selected flags on an already cached month, so
     * mViewPageData must hold an entry for refreshPosition. Today is read again on each call, so a
     * page kept across midnight moves its today mark.
     */
    private void refreshDataSet(int refreshPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshPosition)}, this, changeQuickRedirect, false, 439, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(refreshPosition)}, this, changeQuickRedirect, false, 439, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        CalendarDataSet cds = mViewPageData.get(refreshPosition);
        Calendar cal = Calendar.getInstance();
        int todayYear = cal.get(Calendar.YEAR);
        int todayMonth = cal.get(Calendar.MONTH) + 1;
        int todayDay = cal.get(Calendar.DAY_OF_MONTH);
        for (CalendarCell cell : cds.calendarCells) {
            cell.isEnable = isCalendarCellEnable(cell);
            if (cell.year == todayYear && cell.month == todayMonth && cell.day == todayDay && cell.witchMonth == CalendarHelper.CUR_MONTH) {
                cell.isDefault = true;
            } else {
                cell.isDefault = false;
            }
            // With no selection yet, today's cell becomes it; later cells in this loop and later
            // pages then match against that copy.
            if (mSelectedCell == null) {
                if (cell.isDefault) {
                    cell.isSelected = true;
                    mSelectedCell = new CalendarCell();
                    mSelectedCell.year = cell.year;
                    mSelectedCell.month = cell.month;
                    mSelectedCell.day = cell.day;
                    mSelectedCell.witchMonth = cell.witchMonth;
                } else {
                    cell.isSelected = false;
                }
            } else {
                if (cell.year == mSelectedCell.year && cell.month == mSelectedCell.month && cell.day == mSelectedCell.day && cell.witchMonth == CalendarHelper.CUR_MONTH) {
                    cell.isSelected = true;
                } else {
                    cell.isSelected = false;
                }
            }
        }
    }

    /**
     * Starts a MonthDisplayHelper at today's month and steps it page-500 months forward or
     * 500-page months back; for 498 it steps back twice. Each cell gets its own-month flag and the
     * enabled, today and selected flags.
     */
    private CalendarDataSet getDataSet(int page) {
        CalendarDataSet ds;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 440, new Class[]{Integer.TYPE}, CalendarDataSet.class)) {
            return (CalendarDataSet) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 440, new Class[]{Integer.TYPE}, CalendarDataSet.class);
        } else {
            List<CalendarCell> dateList = new ArrayList<CalendarCell>();
            MonthDisplayHelper mDisplayHelper = new MonthDisplayHelper(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));
            // Position 500 falls into the else branch with a count of 0, so the helper stays on
            // the current month.
            if (page > 500) {
                setNextNMonth(page - 500, mDisplayHelper);
            } else {
                setPreviousNMonth(500 - page, mDisplayHelper);
            }
            int currentYear = mDisplayHelper.getYear();
            int currentMonth = mDisplayHelper.getMonth() + 1;
            // Neighbour month numbers wrap around the year: January gives 12 as preMonth and
            // December gives 1 as nextMonth.
            int preMonth = (currentMonth - 1) <= 0 ? 12 : currentMonth - 1;
            int nextMonth = currentMonth + 1;
            if (nextMonth > 12) {
                nextMonth = 1;
            }
            // MonthDisplayHelper lays a month out in six rows of weekdays, with days of the
            // surrounding months filling the first and last rows.
            for (int row = 0; row < 6; row++) {
                int[] dates = mDisplayHelper.getDigitsForRow(row);
                if (dates != null && dates.length > 0) {
                    for (int i = 0; i < dates.length; i++) {
                        CalendarCell cell = new CalendarCell();
                        // Outside-month cells carry this page's year and month with the other
                        // month's day number, so the CUR_MONTH tests below keep, say, a selected
                        // 27th from also marking the 27 shown in the leading row.
                        cell.year = mDisplayHelper.getYear();
                        cell.month = mDisplayHelper.getMonth() + 1;
                        cell.day = dates[i];
                        if (mDisplayHelper.isWithinCurrentMonth(row, i)) {
                            cell.witchMonth = CalendarHelper.CUR_MONTH;
                        } else {
                            // Outside-month days in row 0 can only come before the month; in any
                            // later row they come after it.
                            if (row == 0) {
                                cell.witchMonth = CalendarHelper.PREVIOUS_MONTH;
                            } else {
                                cell.witchMonth = CalendarHelper.NEXT_MONTH;
                            }
                        }
                        cell.isEnable = isCalendarCellEnable(cell);

                        Calendar currentCal = Calendar.getInstance();
                        int todayYear = currentCal.get(Calendar.YEAR);
                        int todayMonth = currentCal.get(Calendar.MONTH) + 1;
                        int todayDay = currentCal.get(Calendar.DAY_OF_MONTH);
                        if (cell.year == todayYear && cell.month == todayMonth && cell.day == todayDay && cell.witchMonth == CalendarHelper.CUR_MONTH) {
                            cell.isDefault = true;
                        } else {
                            cell.isDefault = false;
                        }
                        if (mSelectedCell == null) {
                            if (cell.isDefault) {
                                cell.isSelected = true;
                                mSelectedCell = new CalendarCell();
                                mSelectedCell.year = cell.year;
                                mSelectedCell.month = cell.month;
                                mSelectedCell.day = cell.day;
                                mSelectedCell.witchMonth = cell.witchMonth;
                            } else {
                                cell.isSelected = false;
                            }
                        } else {
                            if (cell.year == mSelectedCell.year && cell.month == mSelectedCell.month && cell.day == mSelectedCell.day && cell.witchMonth == CalendarHelper.CUR_MONTH) {
                                cell.isSelected = true;
                            } else {
                                cell.isSelected = false;
                            }
                        }
                        dateList.add(cell);
                    }
                }
            }
            ds = new CalendarDataSet();
            ds.year = currentYear;
            ds.month = currentMonth;
            ds.preMonth = preMonth;
            ds.nextMonth = nextMonth;
            ds.calendarCells = dateList;
        }
        return ds;
    }

    @Override
    public void onSelectCellChanged(CalendarCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, false, 442, new Class[]{CalendarCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, false, 442, new Class[]{CalendarCell.class}, Void.TYPE);
            return;
        }
        mSelectedCell.year = cell.year;
        mSelectedCell.month = cell.month;
        mSelectedCell.day = cell.day;
        mSelectedCell.witchMonth = cell.witchMonth;

        int currentPage = mCurrentPosition;
        refreshDataSet(currentPage);
        mViewPages.get(currentPage % 4).setData(mViewPageData.get(currentPage));
        refreshDataSet(currentPage - 1);
        mViewPages.get((currentPage - 1) % 4).setData(mViewPageData.get(currentPage - 1));
        refreshDataSet(currentPage + 1);
        mViewPages.get((currentPage + 1) % 4).setData(mViewPageData.get(currentPage + 1));

        notifyCalendarSelected(cell);
    }

    private void notifyCalendarSelected(CalendarCell selectedCell) {
        if (PatchProxy.isSupport(new Object[]{selectedCell}, this, changeQuickRedirect, false, 444, new Class[]{CalendarCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedCell}, this, changeQuickRedirect, false, 444, new Class[]{CalendarCell.class}, Void.TYPE);
        } else {
            // Loops over a copy, so a listener may add or remove listeners from inside its
            // callback without breaking the iteration.
            for (OnCalendarSelectedListener l : new ArrayList<OnCalendarSelectedListener>(mListeners)) {
                l.onCalendarSelected(selectedCell.year, selectedCell.month, selectedCell.day);
            }
        }
    }

    /**
     * Moves one month per step and lets MonthDisplayHelper roll the year: three steps from
     * November end in February of the next year.
     */
    private void setNextNMonth(int count, MonthDisplayHelper helper) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), helper}, this, changeQuickRedirect, false, 437, new Class[]{Integer.TYPE, MonthDisplayHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), helper}, this, changeQuickRedirect, false, 437, new Class[]{Integer.TYPE, MonthDisplayHelper.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < count; i++) {
            helper.nextMonth();
        }
    }

    private void setPreviousNMonth(int count, MonthDisplayHelper helper) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), helper}, this, changeQuickRedirect, false, 438, new Class[]{Integer.TYPE, MonthDisplayHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), helper}, this, changeQuickRedirect, false, 438, new Class[]{Integer.TYPE, MonthDisplayHelper.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < count; i++) {
            helper.previousMonth();
        }
    }

    /**
     * Drops listeners and the view reference; setSelectedDate calls mCalendarView, so it must not
     * run after this.
     */
    public void unBind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 433, new Class[0], Void.TYPE);
            return;
        }
        removeAllListeners();
        mCalendarView = null;
    }

    /**
     * A day is enabled only if it belongs to the page's own month and, for each bound that is set,
     * lies within mEnableStartTime to mEnableEndTime inclusive. A redirect result is unboxed into
     * isEnable.
     */
    private boolean isCalendarCellEnable(CalendarCell cell) {
        boolean isEnable = false;
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, false, 441, new Class[]{CalendarCell.class}, Boolean.TYPE)) {
            isEnable = (Boolean) PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, false, 441, new Class[]{CalendarCell.class}, Boolean.TYPE);
        } else {
            // 计算某一天是否可点击
            if (cell != null) {
                if (cell.witchMonth != CalendarHelper.CUR_MONTH) {
                    return isEnable;
                }
                // The date is taken at local midnight, so an end bound at any time on a day still
                // enables that day, while a start bound after midnight disables its own day.
                Calendar calendar = new GregorianCalendar(cell.year, cell.month - 1, cell.day);
                long currentTime = calendar.getTime().getTime();
                if (mEnableStartTime != -1 && currentTime < mEnableStartTime) {
                    return isEnable;
                }
                if (mEnableEndTime != -1 && currentTime > mEnableEndTime) {
                    return isEnable;
                }
            }
            isEnable = true;
        }

        return isEnable;
    }

    /**
     * Counts months from today's month by stepping a helper until its year and month match the
     * target; the day is ignored. Example: today in November, a target in February of the next
     * year takes three forward steps and gives 503, and a target in September gives 498.
     */
    private int calculatePosition(int year, int month, int day) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 443, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 443, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        MonthDisplayHelper mDisplayHelper = new MonthDisplayHelper(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));
        int currentYear = mDisplayHelper.getYear();
        int currentMonth = mDisplayHelper.getMonth() + 1;
        if (year > currentYear || (year == currentYear && month > currentMonth)) {
            int page = 500;
            while (year != mDisplayHelper.getYear() || month != mDisplayHelper.getMonth() + 1) {
                mDisplayHelper.nextMonth();
                page++;
            }
            return page;
        }
        if (year < currentYear || (year == currentYear && month < currentMonth)) {
            int page = 500;
            while (year != mDisplayHelper.getYear() || month != mDisplayHelper.getMonth() + 1) {
                mDisplayHelper.previousMonth();
                page--;
            }
            return page;
        }
        // The current month itself maps to 500.
        return 500;
    }

    public void setCurrentPosition(int currentPosition) {
        // The pager's owner must call this on each page change; nothing in this adapter updates
        // it.
        mCurrentPosition = currentPosition;
    }

    /**
     * Pass -1 for an open side. The new range applies as pages are next built or refreshed; cells
     * already shown keep their old flags until then.
     */
    public void setEnableDateBucket(long startTime, long endTime) {
        mEnableStartTime = startTime;
        mEnableEndTime = endTime;
    }
}
