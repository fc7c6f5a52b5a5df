/*
 * Logs in with a phone number and an SMS code. The send button validates the phone and requests a
 * login SMS; SmsCountdownCallback closes the loading dialog and starts the countdown on that
 * button. The login button validates the phone and the code, then calls the pass service's
 * loginSms. On success the account goes to the success listener; on failure the server message is
 * shown as a toast. The host forwards onPause and onResume to stop and resume the countdown.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 短信登录：手机号 + 短信验证码
 */
public class SmsLoginView extends LinearLayout implements View.OnClickListener {

	/**
	 * 短信登录成功
	 */
	public interface OnSmsLoginSuccessListener {
		void onSmsLoginSuccess(PassAccount account);
	}

	/**
	 * Context from the constructor, shared with the callbacks for toasts and dialogs.
	 */
	Context mContext;
	private EditText mEtPhone;
	private EditText mEtSmsCode;
	/**
	 * Package-visible so the countdown can be driven from outside this class; also paused and
	 * resumed by onPause and onResume.
	 */
	CountDownButton mBtnSendSms;
	private Button mBtnLogin;
	OnSmsLoginSuccessListener mOnSmsLoginSuccessListener;

	public SmsLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public SmsLoginView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	private void init() {
		// Inflates into this view, so all fields below are looked up among its children.
		View rootView = View.inflate(mContext, R.layout.wmpass_layout_sms_login, this);
		mEtPhone = (EditText) rootView.findViewById(R.id.et_phone);
		mEtSmsCode = (EditText) rootView.findViewById(R.id.et_sms_code);
		mBtnSendSms = (CountDownButton) rootView.findViewById(R.id.btn_send_sms);
		mBtnLogin = (Button) rootView.findViewById(R.id.btn_login);
		mBtnSendSms.setOnClickListener(this);
		mBtnLogin.setOnClickListener(this);
	}

	private void getLoginSms() {
		if (!PassUtil.isPhoneValid(mContext, mEtPhone, true)) {
			return;
		}
		DialogUtil.createLoadingDialog(mContext);
		// The countdown length comes from the server response through SmsCountdownCallback, not
		// from this view.
		PassManager.getInstance().getService().getLoginSms(PassUtil.getValue(mEtPhone), new SmsCountdownCallback(mContext, mBtnSendSms));
	}

	private void loginSms() {
		// Sending the SMS is not required first: the login only checks that the phone is valid and
		// the code is not empty.
		if (!PassUtil.isPhoneValid(mContext, mEtPhone, true) || PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
			return;
		}
		DialogUtil.createLoadingDialog(mContext);
		PassManager.getInstance().getService().loginSms(PassUtil.getValue(mEtPhone), PassUtil.getValue(mEtSmsCode),
				new LoginCallback() {
					@Override
					public void onLogin(PassAccount account) {
						DialogUtil.dismissLoadingDialog();
						// Without a listener, a successful login only closes the loading dialog.
						if (mOnSmsLoginSuccessListener != null) {
							mOnSmsLoginSuccessListener.onSmsLoginSuccess(account);
						}
					}

					@Override
					public void onFail(int errNo, String msg) {
						DialogUtil.dismissLoadingDialog();
						// Shows the server's message as is.
						PassUtil.showToast(mContext, msg);
					}
				});
	}

	@Override
	public void onClick(View v) {
		// One listener serves both buttons; other ids are ignored.
		if (v.getId() == R.id.btn_send_sms) {
			getLoginSms();
		} else if (v.getId() == R.id.btn_login) {
			loginSms();
		}
	}

	public void onPause() {
		mBtnSendSms.stopCountDown();
	}

	public void onResume() {
		mBtnSendSms.resumeCountDown();
	}

	public void setOnSmsLoginSuccessListener(OnSmsLoginSuccessListener listener) {
		mOnSmsLoginSuccessListener = listener;
	}
}
