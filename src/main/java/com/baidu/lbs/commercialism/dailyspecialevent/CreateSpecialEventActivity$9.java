/*
 * Handles the cancel button of the publish dialog: it only logs a statistics event and closes the
 * dialog, so no request is sent.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;

// 发布天天特价 弹出框Cancel
class CancelPublishListener implements DialogInterface.OnClickListener {
	final CreateSpecialEventActivity activity;

	CancelPublishListener(CreateSpecialEventActivity activity) {
		this.activity = activity;
	}

	/**
	 * Cancel Button被点击触发函数
	 * 
	 * @param dialog
	 *            Dialog框
	 * @param which
	 *            按钮选项
	 */
	public void onClick(DialogInterface dialog, int which) {
		StatService.onEvent(activity, "create_special_event", "天天特价发布取消");
		activity.dismissCreateDialog();
	}
}
