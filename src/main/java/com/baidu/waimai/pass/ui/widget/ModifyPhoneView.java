/*
 * Changes the phone bound to the logged-in account. The user enters a new number and taps send,
 * which validates it and requests a bind-phone SMS; SmsCountdownCallback then runs the countdown
 * on the send button. Tapping modify validates the number and the code again, then submits them
 * with the current WMUss from PassManager. The result goes to the success listener, to a toast, or
 * to the WMUss-expire listener. The host must forward onPause and onResume so the countdown stops
 * and resumes with the screen.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.ModifyPhoneCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 更换绑定手机：新手机号 + 短信验证码，以当前登录态(WMUSS)提交
 */
public class ModifyPhoneView extends LinearLayout implements View.OnClickListener {

	/**
	 * 更换手机成功
	 */
	public interface OnModifyPhoneSuccessListener {
		void onModifyPhoneSuccess();
	}

	/**
	 * Kept from the constructor, used for inflation, validation messages, dialogs and toasts.
	 */
	Context mContext;
	private EditText mEtPhone;
	private EditText mEtSmsCode;
	CountDownButton mBtnSendSms;
	private Button mBtnModify;
	OnModifyPhoneSuccessListener mOnModifyPhoneSuccessListener;
	/**
	 * Receives the server's message when the submit fails because the login state has expired;
	 * null means that case is dropped.
	 */
	NormalLoginView.OnWMussExpireListener mOnWMussExpireListener;

	public ModifyPhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public ModifyPhoneView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	private void init() {
		// Inflating with this as the root adds the layout's views as children of this
		// LinearLayout.
		View rootView = View.inflate(mContext, R.layout.wmpass_layout_modify_phone, this);
		mEtPhone = (EditText) rootView.findViewById(R.id.et_phone);
		mEtSmsCode = (EditText) rootView.findViewById(R.id.et_sms_code);
		mBtnSendSms = (CountDownButton) rootView.findViewById(R.id.btn_send_sms);
		mBtnModify = (Button) rootView.findViewById(R.id.btn_modify);
		mBtnSendSms.setOnClickListener(this);
		mBtnModify.setOnClickListener(this);
	}

	private void getBindPhoneSms() {
		if (!PassUtil.isPhoneValid(mContext, mEtPhone, true)) {
			return;
		}
		DialogUtil.createLoadingDialog(mContext);
		PassManager.getInstance().getService().getBindPhoneSms(PassUtil.getValue(mEtPhone), new SmsCountdownCallback(mContext, mBtnSendSms));
	}

	private void modifyPhone() {
		// The phone is checked first; the code is checked only when the phone passes, so at most
		// one check reports a problem.
		if (!PassUtil.isPhoneValid(mContext, mEtPhone, true) || PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
			return;
		}
		DialogUtil.createLoadingDialog(mContext);
		// The WMUss is read at submit time, so a login refreshed after the view was built is used.
		PassManager.getInstance().getService().modifyPhone(PassManager.getInstance().getWMUss(),
				PassUtil.getValue(mEtPhone), PassUtil.getValue(mEtSmsCode), new ModifyPhoneCallback() {
					@Override
					public void onModifySuccess() {
						// Each of the three callbacks dismisses the loading dialog opened above
						// before doing anything else.
						DialogUtil.dismissLoadingDialog();
						if (mOnModifyPhoneSuccessListener != null) {
							mOnModifyPhoneSuccessListener.onModifyPhoneSuccess();
						}
					}

					@Override
					public void onFail(int errNo, String msg) {
						DialogUtil.dismissLoadingDialog();
						PassUtil.showToast(mContext, msg);
					}

					@Override
					public void onWmussExpired(String msg) {
						DialogUtil.dismissLoadingDialog();
						if (mOnWMussExpireListener != null) {
							mOnWMussExpireListener.onWMussExpire(msg);
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener, and their ids pick the action.
		if (v.getId() == R.id.btn_send_sms) {
			getBindPhoneSms();
		} else if (v.getId() == R.id.btn_modify) {
			modifyPhone();
		}
	}

	/**
	 * Pair with onResume from the host's lifecycle.
	 */
	public void onPause() {
		mBtnSendSms.stopCountDown();
	}

	public void onResume() {
		mBtnSendSms.resumeCountDown();
	}

	public void setOnModifyPhoneSuccessListener(OnModifyPhoneSuccessListener listener) {
		mOnModifyPhoneSuccessListener = listener;
	}

	public void setOnWMussExpireListener(NormalLoginView.OnWMussExpireListener listener) {
		mOnWMussExpireListener = listener;
	}
}
