/*
 * Lists trade statements for one day, today by default, and lets the user pick another day from a
 * calendar popup opened from the title bar's right button. completeTitleView builds mCalendarInfo
 * from the current time, shows it as the button text and creates the popup; onCreate then has the
 * list view load that day's range, computed in seconds from mSelectedYear, mSelectedMonth and
 * mSelectedDay, where all three at zero means nothing picked. A date selection stores those
 * fields, reloads the list and rebuilds mCalendarInfo and the button text. Tapping a statement
 * opens TradeStatementDetailActivity with its id and time.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.net.type.TradeStatement;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeStatementListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class TradeStatementActivity extends BaseTitleActivity {

    /**
     * Robust patch hook checked at the top of each method; each anonymous listener below carries
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by createContentView; it takes the selected time range and does the loading itself.
     */
    private TradeStatementListView mListView;

    /**
     * Day, month and year shown on the title's right button; replaced by refreshCalendarInfo and
     * read by setTitleTopSearch and refreshUI, so it must be set before either runs.
     */
    private CalendarInfo mCalendarInfo;

    /**
     * Month is 1-based, since the Calendar setters subtract one. All three stay 0 until a date is
     * picked, which both time getters treat as today.
     */
    int mSelectedYear;
    int mSelectedMonth;
    int mSelectedDay;
    /**
     * Created in initCalendar; onBackPressed, onRightClick and dismissCalendarPopWindow
     * dereference it, so they depend on completeTitleView having run.
     */
    private CalendarPopWindow mCalendarPopWindow;

    /**
     * Only rows whose item is a TradeStatement open details; any other object from
     * getItemAtPosition, or null, is ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5033, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5033, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            final Object obj = parent.getItemAtPosition(position);
            if (obj instanceof TradeStatement) {
                final TradeStatement trade = (TradeStatement) obj;
                startTradeStatementDetailActivity(trade);
            }
        }
    };

    /**
     * No mid text is given here; the title comes from a string resource in completeTitleView.
     */
    @Override
    public String getMidText() {
        return null;
    }

    /**
     * The list view is the whole content and is kept in mListView for later loads.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5037, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5037, new Class[0], View.class);
        }
        mListView = new TradeStatementListView(this);
        return mListView;
    }

    /**
     * refreshCalendarInfo must run before setTitleTopSearch, which reads mCalendarInfo for the
     * button text; initCalendar then creates the popup the click and back handlers need.
     */
    @Override
    public void completeTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5038, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5038, new Class[0], Void.TYPE);
            return;
        }
        super.completeTitleView();
        mTitle.setMidText(R.string.trade_statement_title);
        refreshCalendarInfo(System.currentTimeMillis());
        setTitleTopSearch();
        initCalendar();
    }

    /**
     * Back first closes an open calendar; only when it is already closed does the activity finish.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5051, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5051, new Class[0], Void.TYPE);
            return;
        }
        if (mCalendarPopWindow.isShowing()) {
            mCalendarPopWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5036, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5036, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // This relies on mListView already existing from createContentView. With nothing picked,
        // the start is the start of today, while the end is the end of today.
        getTradeStatement();
        mListView.getListView().setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * The title's right button toggles the calendar popup open or closed.
     */
    @Override
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5039, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5039, new Class[0], Void.TYPE);
            return;
        }
        if (mCalendarPopWindow.isShowing()) {
            dismissCalendarPopWindow();
        } else {
            showCalendarPopWindow();
        }
    }

    /**
     * After showing, the button switches to its close look; the dismiss listener switches it back.
     */
    private void showCalendarPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5043, new Class[0], Void.TYPE);
            return;
        }
        dismissCalendarPopWindow();
        mCalendarPopWindow.show();
        setTitleTopCancel();
    }

    /**
     * Runs when the popup closes, restoring the calendar background and date text on the title
     * button.
     */
    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDismiss() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5035, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5035, new Class[0], Void.TYPE);
                return;
            }
            setTitleTopSearch();
        }
    };

    private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter.OnCalendarSelectedListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        // The fields are written before getTradeStatement because it reads them for the new range.
        // The start time, in seconds, is scaled back to milliseconds for refreshCalendarInfo, and
        // refreshUI runs last so the button shows the newly picked date.
        @Override
        public void onCalendarSelected(final int year, final int month, final int day) {
            if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 5034, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 5034, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            dismissCalendarPopWindow();
            mSelectedYear = year;
            mSelectedMonth = month;
            mSelectedDay = day;
            getTradeStatement();
            refreshCalendarInfo(getSelectedStartTimeSecond() * 1000);
            refreshUI();
        }
    };

    /**
     * Needs a non-null trade with a non-empty statement_id, otherwise nothing starts; the id and
     * state_time go to the detail screen under the Constant keys.
     */
    final void startTradeStatementDetailActivity(final TradeStatement trade) {
        if (PatchProxy.isSupport(new Object[]{trade}, this, changeQuickRedirect, false, 5042, new Class[]{TradeStatement.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trade}, this, changeQuickRedirect, false, 5042, new Class[]{TradeStatement.class}, Void.TYPE);
            return;
        }
        if (trade != null && !TextUtils.isEmpty(trade.statement_id)) {
            final Intent intent = new Intent();
            intent.setClass(TradeStatementActivity.this, TradeStatementDetailActivity.class);
            intent.putExtra(Constant.KEY_STATEMENT_ID, trade.statement_id);
            intent.putExtra(Constant.KEY_DATE, trade.state_time);
            startActivity(intent);
        }
    }

    /**
     * The range is set before refreshData so the reload uses the current selection.
     */
    final void getTradeStatement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5041, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5041, new Class[0], Void.TYPE);
            return;
        }
        mListView.setTime(getSelectedStartTimeSecond(), getSelectedEndTimeSecond());
        mListView.refreshData();
    }

    /**
     * Returns 23:59:59 of the selected day, or of today, in epoch seconds; with the start getter
     * the span is 86399 seconds on a day with no clock change.
     */
    private long getSelectedEndTimeSecond() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5046, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5046, new Class[0], Long.TYPE)).longValue();
        }
        // The start bound falls back to today in the same way.
        if (mSelectedYear == 0 && mSelectedMonth == 0 && mSelectedDay == 0) {
            // No day picked yet: end of today
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            // Calendar.getInstance keeps the current milliseconds, which this integer division
            // drops.
            return calendar.getTimeInMillis() / 1000;
        } else {
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mSelectedYear);
            // Calendar.MONTH is zero-based, so a picked month of 12 becomes 11.
            calendar.set(Calendar.MONTH, mSelectedMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, mSelectedDay);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            return calendar.getTimeInMillis() / 1000;
        }
    }

    /**
     * Midnight at the start of the selected day, or of today when nothing is picked, in epoch
     * seconds; the selection listener also uses it to rebuild mCalendarInfo.
     */
    final long getSelectedStartTimeSecond() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5045, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5045, new Class[0], Long.TYPE)).longValue();
        }
        final Calendar calendar = Calendar.getInstance();
        // No day picked yet: start of today
        if (mSelectedYear != 0 || mSelectedMonth != 0 || mSelectedDay != 0) {
            calendar.set(Calendar.YEAR, mSelectedYear);
            calendar.set(Calendar.MONTH, mSelectedMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, mSelectedDay);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    private void initCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5040, new Class[0], Void.TYPE);
            return;
        }
        // The popup is anchored to the title view; its dismiss and selection listeners drive the
        // title look and the reload.
        mCalendarPopWindow = new CalendarPopWindow(TradeStatementActivity.this, mTitle);
        mCalendarPopWindow.setEnableDateBucket(-1, Util.getCurDayStartTime());
        mCalendarPopWindow.setOnDismissListener(mOnDismissListener);
        mCalendarPopWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
    }

    final void refreshCalendarInfo(final long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 5047, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 5047, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // time is in milliseconds; Util splits it into day, month and year, and a fresh
        // CalendarInfo replaces the old one.
        final int day = Util.getMsTimeDay(time);
        final int month = Util.getMsTimeMonth(time);
        final int year = Util.getMsTimeYear(time);
        mCalendarInfo = new CalendarInfo();
        mCalendarInfo.day = day;
        mCalendarInfo.month = month;
        mCalendarInfo.year = year;
    }

    /**
     * Only the button text changes here; its background is left as set.
     */
    final void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5048, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5048, new Class[0], Void.TYPE);
        } else {
            mTitle.setRightText(mCalendarInfo.buildDayStr());
        }
    }

    /**
     * Closed look: calendar background with the date from mCalendarInfo as text.
     */
    final void setTitleTopSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Void.TYPE);
            return;
        }
        mTitle.setRightTextBg(R.drawable.trade_statement_calendar_bg);
        mTitle.setRightText(mCalendarInfo.buildDayStr());
    }

    /**
     * Open look: a close label replaces the date, so the same button reads as closing the popup.
     */
    private void setTitleTopCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5050, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5050, new Class[0], Void.TYPE);
            return;
        }
        mTitle.setRightTextBg(R.drawable.trade_statement_calendar_open_bg);
        mTitle.setRightText(R.string.trade_statement_close_calendar);
    }

    /**
     * Used by the toggle, before showing, and after a date is picked.
     */
    final void dismissCalendarPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE);
            return;
        }
        mCalendarPopWindow.dismiss();
    }
}
