/*
 * Lists trade statements for a single day: today, unless the user picks another day from a
 * calendar popup opened by the title's right button. The picked day lives in mSelectedYear,
 * mSelectedMonth and mSelectedDay, all zero until a pick is made. getTradeStatement turns that day
 * into start and end seconds for the list view, and mCalendarInfo holds the same day for the title
 * text. The three listener classes call back into the package-private methods here to reload,
 * refresh the title and open the detail screen.
 */
package com.baidu.lbs.commercialism.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.model.CalendarInfo;
import com.baidu.lbs.net.type.TradeStatement;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeStatementListView;

import java.util.Calendar;

public class TradeStatementActivity extends BaseTitleActivity {

    // 视图
    private TradeStatementListView mListView;

    // 列表单项点击事件
    private AdapterView.OnItemClickListener mOnItemClickListener = new StatementItemClickListener(
            this);

    // 日历视图
    private CalendarPopWindow mCalendarPopWindow;

    // 日历点击事件
    private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new StatementCalendarSelectedListener(
            this);

    // 标题栏显示的日期
    private CalendarInfo mCalendarInfo;

    // 日历窗口属性监听事件
    private PopupWindow.OnDismissListener mOnDismissListener = new StatementDismissListener(
            this);

    // 上一次选中的日期
    int mSelectedYear, mSelectedMonth, mSelectedDay;

    @Override
    public void completeTitleView() {
        // refreshCalendarInfo must run before setTitleTopSearch, which reads mCalendarInfo to
        // build the button text. The popup is built last, anchored to mTitle.
        super.completeTitleView();
        mTitle.setMidText(2131363093);
        refreshCalendarInfo(System.currentTimeMillis());
        setTitleTopSearch();
        initCalendar();
    }

    @Override
    public String getMidText() {
        return null;
    }

    @Override
    public View createContentView() {
        mListView = new TradeStatementListView(this);
        return mListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTradeStatement and the listener setup both use mListView, which is set only in
        // createContentView.
        getTradeStatement();

        mListView.getListView().setOnItemClickListener(mOnItemClickListener);
    }

    final void startTradeStatementDetailActivity(
            TradeStatement tradeStatement) {
        if (tradeStatement != null
                && !TextUtils.isEmpty(tradeStatement.statement_id)) {
            Intent intent = new Intent();
            intent.setClass(TradeStatementActivity.this,
                    TradeStatementDetailActivity.class);
            intent.putExtra(Constant.KEY_STATEMENT_ID,
                    tradeStatement.statement_id);
            intent.putExtra(Constant.KEY_DATE, tradeStatement.state_time);
            startActivity(intent);
        }
    }

    final long getSelectedStartTimeSecond() {
        // 所选日期当天的开始秒数
        long start_time = 0;
        Calendar clendar = (Calendar) Calendar.getInstance();
        // 未选择日期时取今天
        if (!(mSelectedYear == 0 && mSelectedMonth == 0 && mSelectedDay == 0)) {
            clendar.set(Calendar.YEAR, mSelectedYear);
            clendar.set(Calendar.MONTH, mSelectedMonth - 1);
            clendar.set(Calendar.DAY_OF_MONTH, mSelectedDay);
        }
        clendar.set(Calendar.HOUR_OF_DAY, 0);
        clendar.set(Calendar.MINUTE, 0);
        clendar.set(Calendar.SECOND, 0);
        // Milliseconds are divided down to whole seconds, the unit passed to the list view's
        // setTime.
        start_time = clendar.getTimeInMillis() / 1000;
        return start_time;
    }

    /**
     * Mirrors getSelectedStartTimeSecond but sets 23:59:59, so the pair spans the whole chosen
     * day. With no pick, the range covers today.
     */
    private long getSelectedEndTimeSecond() {
        // 所选日期当天的结束秒数，未选择日期时取今天
        long end_time = 0;
        if (mSelectedYear == 0 && mSelectedMonth == 0 && mSelectedDay == 0) {
            // 今天的结束时间
            Calendar current = (Calendar) Calendar.getInstance();
            current.set(Calendar.HOUR_OF_DAY, 23);
            current.set(Calendar.MINUTE, 59);
            current.set(Calendar.SECOND, 59);
            end_time = current.getTimeInMillis() / 1000;
        } else {
            // 一天日期中的结束时间
            Calendar calendar = (Calendar) Calendar.getInstance();
            calendar.set(Calendar.YEAR, mSelectedYear);
            calendar.set(Calendar.MONTH, (mSelectedMonth - 1));
            calendar.set(Calendar.DAY_OF_MONTH, mSelectedDay);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            end_time = calendar.getTimeInMillis() / 1000;
        }
        return end_time;
    }

    /**
     * Reads the selected-day fields, so callers must update those first, as
     * StatementCalendarSelectedListener does.
     */
    final void getTradeStatement() {
        mListView.setTime(getSelectedStartTimeSecond(),
                getSelectedEndTimeSecond());
        mListView.refreshData();
    }

    @Override
    public void onRightClick() {
        if (mCalendarPopWindow.isShowing()) {
            dismissCalendarPopWindow();
        } else {
            showCalendarPopWindow();
        }
    }

    /**
     * Switches the right button to its cancel look while the popup is open, so the next tap goes
     * to the dismiss branch of onRightClick.
     */
    private void showCalendarPopWindow() {
        dismissCalendarPopWindow();
        mCalendarPopWindow.show();
        setTitleTopCancel();
    }

    private void setTitleTopCancel() {
        mTitle.setRightTextBg(2130838484);
        mTitle.setRightText(2131362089);
    }

    final void setTitleTopSearch() {
        mTitle.setRightTextBg(2130837642);
        mTitle.setRightText(mCalendarInfo.buildDayStr());
    }

    final void dismissCalendarPopWindow() {
        // 关闭时间选择日历菜单
        mCalendarPopWindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open calendar first, and only leaves the screen when no calendar is
        // showing.
        if (mCalendarPopWindow.isShowing()) {
            mCalendarPopWindow.dismiss();
        } else {
            finish();
        }
    }

    // —————————————————————日历视图部分——————————————————————————————
    private void initCalendar() {
        // onRightClick, onBackPressed and dismissCalendarPopWindow all use mCalendarPopWindow,
        // which is null until this has run from completeTitleView.
        mCalendarPopWindow = new CalendarPopWindow(this, mTitle);
        mCalendarPopWindow
                .setEnableDateBucket(-1, Util.getCurDayStartTime());
        mCalendarPopWindow.setOnDismissListener(mOnDismissListener);
        mCalendarPopWindow
                .setOnCalendarSelectedListener(mOnCalendarSelectedListener);
    }

    /**
     * Takes a time in milliseconds and keeps only its year, month and day. A new CalendarInfo
     * replaces the old one rather than the old one being changed in place.
     */
    final void refreshCalendarInfo(long date) {

        int day = Util.getMsTimeDay(date);
        int month = Util.getMsTimeMonth(date);
        int year = Util.getMsTimeYear(date);

        CalendarInfo tmp = new CalendarInfo();
        tmp.day = day;
        tmp.month = month;
        tmp.year = year;
        mCalendarInfo = tmp;
    }

    /**
     * Unlike setTitleTopSearch, only the text changes here, not the background.
     */
    final void refreshUI() {
        mTitle.setRightText(mCalendarInfo.buildDayStr());
    }
}
