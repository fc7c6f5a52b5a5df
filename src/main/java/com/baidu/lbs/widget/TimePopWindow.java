/*
 * Builds a bottom popup with four wheels for picking a start and an end time of day, set up once
 * in the constructor from the pop_time layout. Callers preset the wheels with hour:minute strings
 * and read them back either as strings or as minutes since midnight. They also attach their own OK
 * handler and call show and dismiss. Cancel and the background area dismiss the popup through
 * TimePopWindowClickListener, and an int position can be stored and read back for the caller.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.enter.NumberWheelAdapter;
import com.baidu.lbs.util.Logger;
import com.baidu.lbs.util.StringUtil;

import kankan.wheel.widget.WheelView;

public class TimePopWindow {
	private final String TAG = TimePopWindow.class.getName();

	protected Context mContext;
	protected View mAnchor;
	private View mContentView;
	private PopupWindow mPopupWindow;

	TextView mCancelView;
	private TextView mOkView;

	View mClickBg;

	private WheelView mFromHourView;
	private WheelView mFromMinuteView;
	private WheelView mToHourView;
	private WheelView mToMinuteView;

	/**
	 * Stays -1 until setPosition is called; nothing in this class reads it.
	 */
	private int mPosition = -1;

	public TimePopWindow(Context context, View anchor) {
		mContext = context;
		mAnchor = anchor;

		init();
	}

	private void init() {
		initUI();
	}

	private void initUI() {
		// Full width and content height; the background drawable together with the
		// outside-touchable flag lets a touch outside the window dismiss it.
		mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.p_black_50)));
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);

		mContentView = View.inflate(mContext, R.layout.pop_time, null);
		mPopupWindow.setContentView(mContentView);

		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_up);
		mContentView.setAnimation(animation);

		mCancelView = (TextView) mContentView.findViewById(R.id.cancel);
		// mOnClickListener is declared further down, but as a field initializer it is assigned
		// before the constructor body runs, so it is non-null here.
		mCancelView.setOnClickListener(mOnClickListener);
		
		// No listener is set on OK here; callers supply one with setOnOkClickListener.
		mOkView = (TextView) mContentView.findViewById(R.id.ok);
		
		mClickBg = (View) mContentView.findViewById(R.id.click_bg);
		mClickBg.setOnClickListener(mOnClickListener);

		mFromHourView = (WheelView) mContentView.findViewById(R.id.from_hour);
		mFromMinuteView = (WheelView) mContentView.findViewById(R.id.from_minute);
		mToHourView = (WheelView) mContentView.findViewById(R.id.to_hour);
		mToMinuteView = (WheelView) mContentView.findViewById(R.id.to_minute);

		// Each wheel's item index is later read as the hour or minute value itself.
		mFromHourView.setViewAdapter(new NumberWheelAdapter(mContext, 23));
		mFromMinuteView.setViewAdapter(new NumberWheelAdapter(mContext, 59));
		mToHourView.setViewAdapter(new NumberWheelAdapter(mContext, 23));
		mToMinuteView.setViewAdapter(new NumberWheelAdapter(mContext, 59));
	}

	public void dismiss() {
		try {
			mPopupWindow.dismiss();
		} catch (Exception e) {
			Logger.error(TAG, e.getLocalizedMessage());
		}
	}

	public String getEndTime() {
		int hour = mToHourView.getCurrentItem();
		int minute = mToMinuteView.getCurrentItem();

		StringBuffer time = new StringBuffer();
		time.append(StringUtil.padTwoDigits(hour)).append(":").append(StringUtil.padTwoDigits(minute));
		return time.toString();
	}

	public int getEndTimeMinute() {
		// Example: hour item 9 and minute item 30 give 9 * 60 + 30 = 570.
		int time = mToHourView.getCurrentItem() * 60 + mToMinuteView.getCurrentItem();
		return time;
	}

	public int getPosition() {
		return mPosition;
	}

	public String getStartTime() {
		int hour = mFromHourView.getCurrentItem();
		int minute = mFromMinuteView.getCurrentItem();

		StringBuffer time = new StringBuffer();
		time.append(StringUtil.padTwoDigits(hour)).append(":").append(StringUtil.padTwoDigits(minute));
		return time.toString();
	}

	public int getStartTimeMinute() {
		int time = mFromHourView.getCurrentItem() * 60 + mFromMinuteView.getCurrentItem();
		return time;
	}

	private View.OnClickListener mOnClickListener = new TimePopWindowClickListener(this);

	public void setEndTime(String time) {
		if (StringUtil.isEmpty(time)) {
			return;
		}

		// The input must split into exactly two parts; "8:" splits into one part because trailing
		// empty strings are dropped, so it is ignored.
		String[] times = time.split(":");
		if (times == null || times.length != 2) {
			return;
		}

		int hour = 0;
		int minute = 0;
		// If only the minute fails to parse, the hour keeps its value and the minute stays 0; if
		// the hour fails, both stay 0, and the wheels are still moved.
		try {
			hour = Integer.parseInt(times[0]);
			minute = Integer.parseInt(times[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mToHourView.setCurrentItem(hour);
		mToMinuteView.setCurrentItem(minute);

	}

	public void setOnOkClickListener(View.OnClickListener listener){
		mOkView.setOnClickListener(listener);
	}
	
	public void setPosition(int position) {
		mPosition = position;
	}

	public void setStartTime(String time) {
		if (StringUtil.isEmpty(time)) {
			return;
		}

		String[] times = time.split(":");
		if (times == null || times.length != 2) {
			return;
		}

		int hour = 0;
		int minute = 0;
		try {
			hour = Integer.parseInt(times[0]);
			minute = Integer.parseInt(times[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mFromHourView.setCurrentItem(hour);
		mFromMinuteView.setCurrentItem(minute);
	}

	public void show() {
		try {
			// Shown in the anchor's window at the left edge with no offset; any exception is only
			// logged.
			mPopupWindow.showAtLocation(mAnchor, Gravity.LEFT, 0, 0);
		} catch (Exception e) {
			Logger.error(TAG, e.getLocalizedMessage());
		}
	}
}
