/*
 * Alert dialog for a system status problem, with a checkbox to stop further reminders. Each button
 * logs an "alert_dialog" statistics event naming itself, plus a second event when the box is
 * checked. Each then dismisses the dialog, resets the SysStatusManager count and saves the
 * checkbox choice. OK also opens a sound-settings help page in BaseBridgeWebActivity.
 */
package com.baidu.lbs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.manager.SysStatusManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.mobstat.StatService;

public class SysErrorDialog extends CustomDialog {

	/**
	 * These listener fields are created before the constructor body runs, but they read mCb only
	 * when clicked, and by then init has assigned it.
	 */
	private DialogInterface.OnClickListener mCancelClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			StatService.onEvent(mContext, "alert_dialog", "稍后再说");
			if(mCb.isChecked()) {
				StatService.onEvent(mContext, "alert_dialog", "不再提醒");
			}
			dismiss();
			// The count is cleared on every button press, whether or not the box is checked, and
			// the checkbox state is then saved as the no-longer-remind setting.
			SysStatusManager.getInstance().clearCount();
			SysStatusManager.getInstance().setNoLongerRemind(mCb.isChecked());
		}
	};

	private DialogInterface.OnClickListener mOkClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			StatService.onEvent(mContext, "alert_dialog", "查看教程");
			if(mCb.isChecked()) {
				StatService.onEvent(mContext, "alert_dialog", "不再提醒");
			}
			dismiss();
			SysStatusManager.getInstance().clearCount();
			SysStatusManager.getInstance().setNoLongerRemind(mCb.isChecked());
			startSoundSolutionActivity();
		}
	};

	/**
	 * Assigned in init from the inflated error_alert layout.
	 */
	CheckBox mCb;
	
	public SysErrorDialog(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		View contentView = View.inflate(context, R.layout.error_alert, null);
		mCb = (CheckBox) contentView.findViewById(R.id.not_prompt_cb);

		setTitleText(R.string.sys_alert_msg);
		setContent(contentView);
		getCancelView().setText(R.string.sys_alert_cancel);
		getOkView().setText(R.string.sys_alert_ok);
		
		setCancelClickListener(mCancelClickListener);
		setOkClickListener(mOkClickListener);
	}

	final void startSoundSolutionActivity() {
		String titlebar = mContext.getResources().getString(R.string.use_help_sound_set_solution);
		Intent mWebIntent = new Intent();
		mWebIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The page title and URL are passed as the "key_title" and "key_url" extras.
		mWebIntent.putExtra("key_title", titlebar);
		mWebIntent.putExtra("key_url", NetInterface.getWEB_URL_USE_HELP_SOUND_SOLUTION());
		mWebIntent.setClass(mContext, BaseBridgeWebActivity.class);
		mContext.startActivity(mWebIntent);
	}

}
