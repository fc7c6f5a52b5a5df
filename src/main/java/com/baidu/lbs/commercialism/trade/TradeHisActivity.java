/*
 * Lists trade history for one day chosen from a calendar popup in the title bar. The selected
 * year, month and day start at zero, which means today; getSelectedStartTimeSecond and
 * getSelectedEndTimeSecond turn the selection into a range from 00:00:00 to 23:59:59 in epoch
 * seconds, and getTradeHis hands it to the list view and reloads. The right title button toggles
 * the popup, showing a cancel style while it is open; the dismiss listener restores the date
 * label. Picking a date closes the popup, stores the date, rebuilds mCalendarInfo, updates the
 * title and reloads the list.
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
import com.baidu.lbs.net.type.TradeHis;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeHisListView;

import java.util.Calendar;

public class TradeHisActivity
  extends BaseTitleActivity
{
  private CalendarInfo mCalendarInfo;
  private CalendarPopWindow mCalendarPopWindow;
  /**
   * The three selection fields are all zero until a date is picked; the month is 1-based.
   */
  int mSelectedDay;
  int mSelectedMonth;
  int mSelectedYear;
  private TradeHisListView mTradeHisListView;
  private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
      Object item = adapterView.getItemAtPosition(position);
      if (!(item instanceof TradeHis)) {
        return;
      }
      TradeHis tradeHis = (TradeHis)item;
      startTradeHisDetailActivity(tradeHis);
    }
  };
  private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter.OnCalendarSelectedListener()
  {
    public void onCalendarSelected(int year, int month, int day)
    {
      dismissCalendarPopWindow();
      mSelectedYear = year;
      mSelectedMonth = month;
      mSelectedDay = day;
      // mCalendarInfo is derived from the selected day's midnight, converted back from seconds to
      // milliseconds.
      refreshCalendarInfo(getSelectedStartTimeSecond() * 1000L);
      refreshUI();
      getTradeHis();
    }
  };
  private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener()
  {
    public void onDismiss()
    {
      setTitleTopSearch();
    }
  };
  
  final void dismissCalendarPopWindow()
  {
    mCalendarPopWindow.dismiss();
  }
  
  private long getSelectedEndTimeSecond()
  {
    // With nothing picked yet, the range ends at today's 23:59:59.
    if ((mSelectedYear == 0) && (mSelectedMonth == 0) && (mSelectedDay == 0))
    {
      Calendar calendar = Calendar.getInstance();
      // Calendar fields 11, 12 and 13 are hour of day, minute and second; milliseconds are not
      // cleared, but the division by 1000 drops them.
      calendar.set(11, 23);
      calendar.set(12, 59);
      calendar.set(13, 59);
      return calendar.getTimeInMillis() / 1000L;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.set(1, mSelectedYear);
    // Calendar months are 0-based, so a selected month of 3 is stored as month index 2.
    calendar.set(2, mSelectedMonth - 1);
    calendar.set(5, mSelectedDay);
    calendar.set(11, 23);
    calendar.set(12, 59);
    calendar.set(13, 59);
    return calendar.getTimeInMillis() / 1000L;
  }
  
  final long getSelectedStartTimeSecond()
  {
    Calendar calendar = Calendar.getInstance();
    // Any non-zero field means a date was picked; otherwise the current date is kept and only the
    // time is moved to midnight.
    if ((mSelectedYear != 0) || (mSelectedMonth != 0) || (mSelectedDay != 0))
    {
      calendar.set(1, mSelectedYear);
      calendar.set(2, mSelectedMonth - 1);
      calendar.set(5, mSelectedDay);
    }
    calendar.set(11, 0);
    calendar.set(12, 0);
    calendar.set(13, 0);
    return calendar.getTimeInMillis() / 1000L;
  }
  
  final void getTradeHis()
  {
    // Both bounds are read from the same selection, so the list always covers exactly one day.
    mTradeHisListView.setTime(getSelectedStartTimeSecond(), getSelectedEndTimeSecond());
    mTradeHisListView.refreshData();
  }
  
  private void init()
  {
    initUI();
    mTradeHisListView.getListView().setOnItemClickListener(mOnItemClickListener);
    getTradeHis();
  }
  
  private void initCalendar()
  {
    mCalendarPopWindow = new CalendarPopWindow(this, mTitle);
    // Limits which days the popup lets the user pick, with the start of the current day as the
    // upper bound.
    mCalendarPopWindow.setEnableDateBucket(-1L, Util.getCurDayStartTime());
    mCalendarPopWindow.setOnDismissListener(mOnDismissListener);
    mCalendarPopWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
  }
  
  private void initUI()
  {
    initCalendar();
    // mCalendarInfo must exist before setTitleTopSearch reads its day string, so this call has to
    // come first.
    refreshCalendarInfo(System.currentTimeMillis());
    setTitleTopSearch();
  }
  
  final void refreshCalendarInfo(long timeMillis)
  {
    int day = Util.getMsTimeDay(timeMillis);
    int month = Util.getMsTimeMonth(timeMillis);
    int year = Util.getMsTimeYear(timeMillis);
    mCalendarInfo = new CalendarInfo();
    mCalendarInfo.day = day;
    mCalendarInfo.month = month;
    mCalendarInfo.year = year;
  }
  
  final void refreshUI()
  {
    mTitle.setRightText(mCalendarInfo.buildDayStr());
  }
  
  private void setTitleTopCancel()
  {
    // Shows the cancel style and text while the popup is open.
    mTitle.setRightTextBg(2130838484);
    mTitle.setRightText(2131362089);
  }
  
  final void setTitleTopSearch()
  {
    mTitle.setRightTextBg(2130837642);
    mTitle.setRightText(mCalendarInfo.buildDayStr());
  }
  
  private void showCalendarPopWindow()
  {
    // Dismissing first fires the dismiss listener, which sets the search style; setting the cancel
    // style afterwards keeps it from being overwritten.
    dismissCalendarPopWindow();
    mCalendarPopWindow.show();
    setTitleTopCancel();
  }
  
  final void startTradeHisDetailActivity(TradeHis tradeHis)
  {
    // Items without a record id open nothing.
    if ((tradeHis == null) || (TextUtils.isEmpty(tradeHis.record_id))) {
      return;
    }
    Intent intent = new Intent();
    intent.setClass(this, TradeHisDetailActivity.class);
    intent.putExtra(Constant.KEY_RECORD_ID, tradeHis.record_id);
    intent.putExtra(Constant.KEY_DATE, tradeHis.record_time);
    startActivity(intent);
  }
  
  public View createContentView()
  {
    mTradeHisListView = new TradeHisListView(this);
    return mTradeHisListView;
  }
  
  public String getMidText()
  {
    return getResources().getString(2131363092);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    init();
  }
  
  public void onRightClick()
  {
    // The same title button opens the popup and closes it.
    if (mCalendarPopWindow.isShowing())
    {
      dismissCalendarPopWindow();
      return;
    }
    showCalendarPopWindow();
  }
}
