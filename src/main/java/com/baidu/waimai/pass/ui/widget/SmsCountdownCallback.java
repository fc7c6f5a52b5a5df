package com.baidu.waimai.pass.ui.widget;

import android.content.Context;

import com.baidu.waimai.pass.http.SmsCodeCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * Answer to a send-SMS-code request of the SMS login, bind phone and account validation forms:
 * starts the countdown on the send button, or shows the error. Used as is, not subclassed (the
 * answer's type is read from the direct superclass).
 */
class SmsCountdownCallback extends SmsCodeCallback {

	private final Context mContext;
	private final CountDownButton mBtnSendSms;

	SmsCountdownCallback(Context context, CountDownButton btnSendSms) {
		mContext = context;
		mBtnSendSms = btnSendSms;
	}

	@Override
	public void onCountdown(int second) {
		DialogUtil.dismissLoadingDialog();
		PassUtil.showToast(mContext, R.string.sms_vcode_send_success_tips);
		if (second > 0) {
			mBtnSendSms.startCountDown(second);
		}
	}

	@Override
	public void onFail(int errNo, String msg) {
		DialogUtil.dismissLoadingDialog();
		PassUtil.showToast(mContext, msg);
	}
}
