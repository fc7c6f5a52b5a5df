/*
 * A date-range picker row with a start date, an end date and the number of days between them, each
 * date chosen from a popup calendar anchored to a given view. Tapping a row records which date is
 * being edited in mCurCalendar and then opens the calendar. The single shared selection listener
 * reads that field to decide which date to update, and every update redraws both texts and
 * recomputes the day count. The bound setters and setDay all rebuild the dates through initDate,
 * which discards any earlier picks. An anchor must be supplied, through the constructor or
 * setAnchor, before the first tap.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.specialeventnew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.calendar.CalendarAdapter;
import com.baidu.lbs.uilib.calendar.CalendarPopWindow;
import com.baidu.lbs.util.Util;

import java.util.GregorianCalendar;

/**
 * Description: 日期选择。
 */
public class DateSelectView extends LinearLayout implements View.OnClickListener {

    String CALENDAR_START = "calendar_start";
    String CALENDAR_END = "calendar_end";
    /**
     * Says which date the open calendar edits; while it is empty, a selected date updates neither
     * field.
     */
    String mCurCalendar = "";
    private Context context;
    private View startTimeLy;
    private View endTimeLy;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private TextView endTiemTitleTv;

    private long startTime;

    private long endTime;

    private CalendarPopWindow mCalendarWindow;
    /**
     * Lower bound of the selectable start dates, initialised from Util.getCurDayStartTime() and
     * also used by initDate as the default start.
     */
    private long startTimeBeginValue = Util.getCurDayStartTime();
    private long endTimeBeginValue;
    /**
     * Number of selectable days counted from the first enabled day, with the first day included;
     * the default leaves the upper bound open.
     */
    private int startDayNum = Integer.MAX_VALUE;
    private int endDayNum = Integer.MAX_VALUE;
    /**
     * Read by initDate to place the initial end date, and overwritten by refreshDateUi with the
     * inclusive span that is shown.
     */
    private int day = 1; // 默认 1 天
    private View anchor;

    public DateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public DateSelectView(Context context, View anchor) {
        super(context);
        init(context, null, 0);
        this.anchor = anchor;
    }

    final void dismissCalendarWindow() {
        if (mCalendarWindow != null) {
            mCalendarWindow.dismiss();
        }
    }

    private CalendarAdapter.OnCalendarSelectedListener mOnCalendarSelectedListener = new CalendarAdapter.OnCalendarSelectedListener() {
        @Override
        public void onCalendarSelected(int year, int month, int day) {
            dismissCalendarWindow();
            if (CALENDAR_START.equals(mCurCalendar)) {
                // GregorianCalendar months are zero-based, so the month delivered by the listener
                // is shifted down by one, and the time falls at local midnight.
                GregorianCalendar startCalendar = new GregorianCalendar(year, month - 1, day);
                
                // refreshStartDate may also move the end date forward so that it never falls
                // before the start.
                refreshStartDate(startCalendar.getTimeInMillis());

            } else if (CALENDAR_END.equals(mCurCalendar)) {
                GregorianCalendar endCalendar = new GregorianCalendar(year, month - 1, day);
                refreshEndDate(endCalendar.getTimeInMillis());
            }
        }
    };

    private void showCalendarWindow() {
        // The one popup is reused: it is dismissed and then reconfigured for whichever date is now
        // being edited.
        dismissCalendarWindow();
        //create the window if needed
        if (mCalendarWindow == null) {
            if (anchor == null) {
                // There is nowhere to attach the popup without an anchor, so opening it fails
                // fast.
                throw new NullPointerException();
            }
            mCalendarWindow = new CalendarPopWindow(context, anchor);
            mCalendarWindow.setOnCalendarSelectedListener(mOnCalendarSelectedListener);
        }
        
        if(mCurCalendar.equals(CALENDAR_START)) {
            // With startDayNum = 7, the dates from startTimeBeginValue through startTimeBeginValue
            // + 6 days can be picked, which is seven days.
            mCalendarWindow.setEnableDateBucket(startTimeBeginValue, Util.day2msTime(startDayNum - 1) + startTimeBeginValue);
            mCalendarWindow.setSelectedDate(Util.getMsTimeYear(this.startTime),Util.getMsTimeMonth(this.startTime),Util.getMsTimeDay(this.startTime));
        }else if(mCurCalendar.equals(CALENDAR_END)) {
            // The end range starts at the current start date, so the end can't be picked before
            // it; endDayNum = 3 allows start, start + 1 and start + 2.
            mCalendarWindow.setEnableDateBucket(startTime, Util.day2msTime(endDayNum - 1) + startTime);
            mCalendarWindow.setSelectedDate(Util.getMsTimeYear(this.endTime),Util.getMsTimeMonth(this.endTime),Util.getMsTimeDay(this.endTime));
        }
        mCalendarWindow.show();
    }

    public int getDay() {
        return day;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The layout is inflated into this view itself, and the child views must be found before
     * initDate, which registers clicks on them and writes their text.
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_data_select, this);

        startTimeLy = rootView.findViewById(R.id.start_time_btn);
        endTimeLy= rootView.findViewById(R.id.end_dimen_ly);
        startTimeTv=(TextView) rootView.findViewById(R.id.start_time_text);
        endTimeTv=(TextView) rootView.findViewById(R.id.end_dimen_text);
        endTiemTitleTv=(TextView) rootView.findViewById(R.id.end_time_tv);
        
        initDate();
    }

    /**
     * Resets the start to startTimeBeginValue and the end to start + (day - 1) days, so day = 1
     * gives the same start and end date.
     */
    public void initDate() {
        startTimeLy.setOnClickListener(this);
        endTimeLy.setOnClickListener(this);
        this.startTime = startTimeBeginValue;
        endTime = startTime+Util.day2msTime(day-1);
        
        refreshDateUi();
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time_btn:
                mCurCalendar = CALENDAR_START;
                showCalendarWindow();
                break;
            case R.id.end_dimen_ly:
                mCurCalendar = CALENDAR_END;
                showCalendarWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新时间UI
     */
    public void refreshDateUi() {
       startTimeTv.setText(Util.msTime2YMDCn(startTime));
       endTimeTv.setText(Util.msTime2YMDCn(endTime));
       // The inclusive count means a start and end on the same day give 1, and one day apart gives
       // 2.
       day = Util.msTime2Day(endTime-startTime)+1;
        endTiemTitleTv.setText("结束时间(共" +day +"天)");
    }

    /**
     * Nothing is checked against the start here; the enabled range of the end calendar is what
     * keeps the end at or after the start.
     */
    public void refreshEndDate(long endDate) {
        this.endTime = endDate;
        refreshDateUi();
    }

    public void refreshStartDate(long startDate) {
        this.startTime = startDate;
        // An end earlier than the new start is pulled up to equal it, giving a one-day span.
        if (endTime < startDate) {
            this.endTime = startDate;
        }
        refreshDateUi();
    }

    /**
     * 设置anchor
     * @param anchor
     */
    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Like the other setters below, this rebuilds the dates through initDate, so it should run
     * before the user picks dates or their choice is lost.
     */
    public void setDay(int day) {
        this.day = day;
        initDate();   
    }

    public void setEndayNum(int endayNum) {
        this.endDayNum = endayNum;
        initDate();   
    }

    public void setStartDayNum(int startDayNum) {
        this.startDayNum = startDayNum;
        initDate();   
    }

    public void setStartTimeBeginValue(long startTimeBeginValue) {
        this.startTimeBeginValue = startTimeBeginValue;
        initDate();
    }
}
