package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.view.View;

import com.baidu.lbs.model.ShopBusinessTime;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies the time-wheel values to one period when the user confirms.
 */
public class ManJianCreateActivity$OnConfirmClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private ShopBusinessTime mTime;

	final ManJianCreateActivity activity;

	public ManJianCreateActivity$OnConfirmClickListener(
			ManJianCreateActivity manjiancreateactivity, ShopBusinessTime time) {
		this.activity = manjiancreateactivity;
		// This is the same object held by the list. Assigning to it below updates the row without
		// copying.
		mTime = time;
	}

	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[] { v }, this,
				changeQuickRedirect, false, 4278, new Class[] { View.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { v }, this,
					changeQuickRedirect, false, 4278, new Class[] { View.class },
					Void.TYPE);
		} else if (activity.mTimePopWindow != null) {
			activity.mTimePopWindow.dismiss();
			// A null period only closes the wheel. The list is redrawn either way.
			if (mTime != null) {
				// Start and end are rebuilt as "hour:minute" from Util.formatTime on each wheel
				// value.
				String from = Util.formatTime(activity.mTimePopWindow
						.getFromHour())
						+ ":"
						+ Util.formatTime(activity.mTimePopWindow
						.getFromMinute());
				mTime.start = from;
				String to = Util.formatTime(activity.mTimePopWindow.getToHour())
						+ ":"
						+ Util.formatTime(activity.mTimePopWindow
						.getToMinute());
				mTime.end = to;
			}
			if (activity.timeAdapter != null) {
				activity.timeAdapter.notifyDataSetChanged();
			}
		}
	}
}
