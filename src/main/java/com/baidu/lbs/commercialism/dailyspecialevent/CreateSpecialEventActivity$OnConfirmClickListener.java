/*
 * Confirms a choice on the activity's time wheel. It closes the wheel popup and, depending on
 * which wheel is open, writes the picked time into the start or end field of the given event form
 * and shows it in the matching label.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.net.type.SpecialEventCreate;
import com.baidu.lbs.util.Util;

class OnConfirmClickListener implements View.OnClickListener {

	final CreateSpecialEventActivity activity;

	private SpecialEventCreate mmSpecialEventCreate = null;

	public OnConfirmClickListener(CreateSpecialEventActivity activity, SpecialEventCreate param) {
		this.activity = activity;
		mmSpecialEventCreate = param;
	}

	/**
	 * 选择时间Wheel的确认按键被点击的触发函数
	 */
	@Override
	public void onClick(View v) {
		String hour = "";
		String minute = "";

		// With no wheel window, nothing happens, not even a dismiss.
		if (activity.mTimeWheelWindow != null) {
			activity.mTimeWheelWindow.dismiss();
			// Without a form, the popup still closes but no time is stored or shown.
			if (mmSpecialEventCreate != null) {
				if (activity.mCurTimeWheel.equals(activity.TIME_START)) {
					hour = Util.formatTime(activity.mTimeWheelWindow.getHour());
					minute = Util.formatTime(activity.mTimeWheelWindow.getMinute());
					// The stored value is the formatted hour and minute joined by a colon, the
					// same string the label then shows.
					mmSpecialEventCreate.rubberStartTime = hour + ":" + minute;
					activity.mRubberStartTime.setText(mmSpecialEventCreate.rubberStartTime);
				}
				if (activity.mCurTimeWheel.equals(activity.TIME_END)) {
					hour = Util.formatTime(activity.mTimeWheelWindow.getHour());
					minute = Util.formatTime(activity.mTimeWheelWindow.getMinute());
					mmSpecialEventCreate.rubberEndTime = hour + ":" + minute;
					activity.mRubberEndTime.setText(mmSpecialEventCreate.rubberEndTime);
				}
			}
		}
	}
}
