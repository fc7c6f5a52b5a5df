/*
 * Handles the confirm button of the publish dialog. It logs a statistics event and closes the
 * dialog. It then sends the activity's event form, converted by the activity's transform method,
 * to the server with the activity's own create callback, and shows a loading indicator while the
 * request runs.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.mobstat.StatService;

// 发布天天特价 弹出框Confirm
class ConfirmPublishListener implements DialogInterface.OnClickListener {
	final CreateSpecialEventActivity activity;

	ConfirmPublishListener(CreateSpecialEventActivity activity) {
		this.activity = activity;
	}

	/**
	 * Confirm Button被点击触发函数
	 * 
	 * @param dialog
	 *            Dialog框
	 * @param which
	 *            按钮选项
	 */
	public void onClick(DialogInterface dialog, int which) {
		StatService.onEvent(activity, "create_special_event", "天天特价发布确认");
		activity.dismissCreateDialog();

		NetInterface.createSpecialEventPublish(activity.transform(activity.mSpecialEventCreate), activity.mCreateSpecialEventCallback);
		activity.showLoading();
	}
}
