/*
 * Shows the trade records for one day in a TradeHisListView, with a calendar popup in the title
 * bar for choosing the day. The chosen year, month and day live in three int fields that stay 0
 * until the user picks a date, and 0 means today. getSelectedStartTimeSecond and
 * getSelectedEndTimeSecond turn those fields into a whole-day range in epoch seconds, which
 * getTradeHis passes to the list before refreshing it. The title's right button opens and closes
 * the popup: while the popup is open the button reads cancel, and the dismiss listener brings back
 * the calendar icon and the day text from mCalendarInfo. Tapping a row opens
 * TradeHisDetailActivity for that record.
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
import com.baidu.lbs.net.type.TradeHis;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.list.TradeHisListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class TradeHisActivity extends BaseTitleActivity {
	/**
	 * Hot-patch hook that each PatchProxy.isSupport check reads; when a patch takes the method,
	 * accessDispatch runs the patch and the original body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private CalendarPopWindow mCalendarPopWindow;

	/**
	 * The picked date, with a one-based month. All three stay 0 until a date is chosen, and both
	 * time getters then fall back to today.
	 */
	int mSelectedYear, mSelectedMonth, mSelectedDay;
	/**
	 * The day shown on the title's right button. refreshCalendarInfo rebuilds it, and
	 * setTitleTopSearch and refreshUI call buildDayStr on it, so it must exist before either of
	 * them runs.
	 */
	private CalendarInfo mCalendarInfo;

	private TradeHisListView mTradeHisListView;

	/**
	 * Each listener is a static nested class that holds this activity and calls back into its
	 * package-visible methods.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new ItemClickListener(this);

	private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarSelectedListener(this);

	private PopupWindow.OnDismissListener mOnDismissListener = new DismissListener(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5006, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5006, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);

		init();
	}

	private void init() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5007, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5007, new Class[0], Void.TYPE);
			return;
		}
		initUI();
		// Reads getListView() on mTradeHisListView, so createContentView must already have built
		// the list before init runs.
		mTradeHisListView.getListView().setOnItemClickListener(mOnItemClickListener);

		// No date has been picked yet, so the first load uses today's range.
		getTradeHis();
	}

	@Override
	public String getMidText() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5010, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5010, new Class[0], String.class);
		}
		return getResources().getString(R.string.trade_history);
	}

	@Override
	public void onRightClick() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5013, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5013, new Class[0], Void.TYPE);
			return;
		}
		// The same button both opens and closes the popup; setTitleTopCancel and setTitleTopSearch
		// swap its look to match.
		if (mCalendarPopWindow.isShowing()) {
			dismissCalendarPopWindow();
		} else {
			showCalendarPopWindow();
		}
	}

	private void initUI() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5011, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5011, new Class[0], Void.TYPE);
			return;
		}
		// The order matters: the popup must exist before anything shows it, and mCalendarInfo must
		// be built before setTitleTopSearch reads buildDayStr().
		initCalendar();
		refreshCalendarInfo(System.currentTimeMillis());
		setTitleTopSearch();
	}

	private void initCalendar() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5014, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5014, new Class[0], Void.TYPE);
			return;
		}
		// Receives the title bar held by the base class.
		mCalendarPopWindow = new CalendarPopWindow(TradeHisActivity.this, mTitle);
		mCalendarPopWindow.setEnableDateBucket(-1, Util.getCurDayStartTime());
		mCalendarPopWindow.setOnDismissListener(mOnDismissListener);
		mCalendarPopWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
	}

	private void showCalendarPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5017, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5017, new Class[0], Void.TYPE);
			return;
		}
		// Closes any popup that is already open before showing it again. setTitleTopCancel comes
		// last, so the cancel label replaces any title reset that a dismiss callback makes here.
		dismissCalendarPopWindow();
		mCalendarPopWindow.show();
		setTitleTopCancel();
	}

	final void dismissCalendarPopWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5018, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5018, new Class[0], Void.TYPE);
			return;
		}
		mCalendarPopWindow.dismiss();
	}

	/**
	 * Keeps only the calendar day of the given millisecond time and drops the time of day. Each
	 * call replaces the CalendarInfo object rather than changing the old one.
	 */
	final void refreshCalendarInfo(long time) {
		if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 5008, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 5008, new Class[]{Long.TYPE}, Void.TYPE);
			return;
		}

		int day = Util.getMsTimeDay(time), month = Util.getMsTimeMonth(time), year = Util.getMsTimeYear(time);

		mCalendarInfo = new CalendarInfo();
		mCalendarInfo.day = day;
		mCalendarInfo.month = month;
		mCalendarInfo.year = year;
	}

	final void refreshUI() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5012, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5012, new Class[0], Void.TYPE);
			return;
		}
		// Changes only the text. The calendar background is set by setTitleTopSearch.
		mTitle.setRightText(mCalendarInfo.buildDayStr());
	}

	/**
	 * Start of the selected day in epoch seconds. MILLISECOND is not reset, but dividing by 1000
	 * drops it for times after 1970. While the fields are still 0, it uses today, as the end-time
	 * method does.
	 */
	final long getSelectedStartTimeSecond() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5019, new Class[0], Long.TYPE)) {
			return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5019, new Class[0], Long.TYPE);
		}
		Calendar calendar = Calendar.getInstance();
		// Any nonzero field counts as a selection. The end-time getter uses the negated all-zero
		// test, so both bounds read the same day from the same fields.
		if (mSelectedYear != 0 || mSelectedMonth != 0 || mSelectedDay != 0) {
			calendar.set(Calendar.YEAR, mSelectedYear);
			// Calendar months are zero-based, so a picked month of 5 becomes 4. The default
			// calendar is lenient, so a day past the end of the month rolls into the next month.
			calendar.set(Calendar.MONTH, mSelectedMonth - 1);
			calendar.set(Calendar.DAY_OF_MONTH, mSelectedDay);
		}

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		return calendar.getTimeInMillis() / 1000;
	}

	/**
	 * End of the selected day at 23:59:59, in epoch seconds. On a day with no clock change it lies
	 * 86399 seconds after the start value, so the range covers the whole day inclusively.
	 * Milliseconds are not reset, but dividing by 1000 drops them.
	 */
	private long getSelectedEndTimeSecond() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5020, new Class[0], Long.TYPE)) {
			return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5020, new Class[0], Long.TYPE);
		}
		Calendar calendar = Calendar.getInstance();
		// Same all-zero test as the start getter: with no selection, the range ends today.
		if (mSelectedYear == 0 && mSelectedMonth == 0 && mSelectedDay == 0) {
			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);

			return calendar.getTimeInMillis() / 1000;
		} else {
			calendar.set(Calendar.YEAR, mSelectedYear);
			calendar.set(Calendar.MONTH, mSelectedMonth - 1);
			calendar.set(Calendar.DAY_OF_MONTH, mSelectedDay);

			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
			return calendar.getTimeInMillis() / 1000;
		}
	}

	/**
	 * Puts back the calendar icon and the current day label. It runs at setup and every time the
	 * popup is dismissed.
	 */
	final void setTitleTopSearch() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5021, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5021, new Class[0], Void.TYPE);
			return;
		}
		mTitle.setRightTextBg(R.drawable.icon_calendar);
		mTitle.setRightText(mCalendarInfo.buildDayStr());
	}

	/**
	 * While the popup is open, the button shows a cancel label, and a tap on it goes through
	 * onRightClick to dismiss the popup.
	 */
	private void setTitleTopCancel() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5022, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5022, new Class[0], Void.TYPE);
			return;
		}
		mTitle.setRightTextBg(R.drawable.bg_btn_blue);
		mTitle.setRightText(R.string.cancel);
	}

	@Override
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5009, new Class[0], View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5009, new Class[0], View.class);
		}
		// Kept in a field because init and getTradeHis use the list after this method returns.
		mTradeHisListView = new TradeHisListView(this);
		return mTradeHisListView;
	}

	final void getTradeHis() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5015, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5015, new Class[0], Void.TYPE);
			return;
		}
		// Both bounds are read from the same selection fields, giving one whole day in seconds,
		// then the list reloads for that range.
		mTradeHisListView.setTime(getSelectedStartTimeSecond(), getSelectedEndTimeSecond());
		mTradeHisListView.refreshData();
	}

	final void startTradeHisDetailActivity(TradeHis tradeHis) {
		if (PatchProxy.isSupport(new Object[]{tradeHis}, this, changeQuickRedirect, false, 5016, new Class[]{TradeHis.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tradeHis}, this, changeQuickRedirect, false, 5016, new Class[]{TradeHis.class}, Void.TYPE);
			return;
		}
		// A row with no record id opens nothing. The null check runs before record_id is read.
		if (tradeHis == null || TextUtils.isEmpty(tradeHis.record_id)) {
			return;
		}

		Intent intent = new Intent();
		intent.setClass(this, TradeHisDetailActivity.class);
		intent.putExtra(Constant.KEY_RECORD_ID, tradeHis.record_id);
		// record_time is sent as KEY_DATE. The detail screen parses it as epoch seconds to build
		// its title.
		intent.putExtra(Constant.KEY_DATE, tradeHis.record_time);

		startActivity(intent);
	}


	private static class ItemClickListener implements AdapterView.OnItemClickListener {

		public static ChangeQuickRedirect changeQuickRedirect;

		final TradeHisActivity activity;

		ItemClickListener(TradeHisActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5003, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5003, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
				return;
			}
			// getItemAtPosition may return something that is not a TradeHis. instanceof is false
			// for null as well, so those taps are ignored.
			Object itemObj = parent.getItemAtPosition(position);
			if (itemObj instanceof TradeHis) {
				TradeHis tradeHis = (TradeHis) itemObj;
				activity.startTradeHisDetailActivity(tradeHis);
			}
		}
	}

	private static class CalendarSelectedListener implements CalendarAdapter.OnCalendarSelectedListener {

		public static ChangeQuickRedirect changeQuickRedirect;

		final TradeHisActivity activity;

		CalendarSelectedListener(TradeHisActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCalendarSelected(int year, int month, int day) {
			if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 5004, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 5004, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
				return;
			}
			// If dismissing fires the dismiss listener right away, its title reset happens before
			// refreshUI writes the new day.
			activity.dismissCalendarPopWindow();

			// These fields must be set before the next call reads them back.
			activity.mSelectedYear = year;
			activity.mSelectedMonth = month;
			activity.mSelectedDay = day;

			// Goes through the start time so that mCalendarInfo gets the normalized day; seconds
			// times 1000 gives milliseconds again. For example, a lenient day 31 in a 30-day month
			// shows as the 1st of the next month.
			activity.refreshCalendarInfo(activity.getSelectedStartTimeSecond() * 1000);
			activity.refreshUI();

			// Reloads the list for the newly chosen day.
			activity.getTradeHis();
		}
	}

	private static class DismissListener implements PopupWindow.OnDismissListener {

		public static ChangeQuickRedirect changeQuickRedirect;

		final TradeHisActivity activity;

		DismissListener(TradeHisActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDismiss() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5005, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5005, new Class[0], Void.TYPE);
				return;
			}
			// Runs on every close of the popup, whichever path closed it.
			activity.setTitleTopSearch();
		}
	}
}
