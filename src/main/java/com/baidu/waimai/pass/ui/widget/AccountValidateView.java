/*
 * Compound view for SMS verification in the two flows chosen by setType. A tap on send requests a
 * code for the current type, with a SmsCountdownCallback driving the countdown button. A tap on
 * next reads the entered code and validates it with the matching service call, then reports
 * success through that flow's listener or toasts the error. Callers set the type and the token or
 * account before any tap, and forward their onPause and onResume so the countdown stops and
 * resumes.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.ValidateSimpleSmsCallback;
import com.baidu.waimai.pass.http.ValidateSmsCallback;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 账号安全验证：向账号绑定的手机发短信验证码并校验。
 * type 1：弱密码，以weak_pass_token发码、校验（simple_valid_vcode），通过后带token和验证码去改密码；
 * type 2：找回密码，以账号发找回密码短信、校验，通过后拿到重置密码的token。
 */
public class AccountValidateView extends LinearLayout implements View.OnClickListener {

	public static final int TYPE_WEAK_PWD = 1;
	public static final int TYPE_RESET_PWD = 2;

	/**
	 * 弱密码验证通过
	 */
	public interface OnValidateSimpleSmsSuccessListener {
		void onValidateSimpleSmsSuccess(String weakPassToken, String vcode);
	}

	/**
	 * 找回密码验证通过，返回重置密码token
	 */
	public interface OnValidateResetSmsSuccessListener {
		void onValidateResetSmsSuccess(String resetToken);
	}

	Context mContext;
	private TextView mTvPhone;
	private EditText mEtSmsCode;
	CountDownButton mBtnSendSms;
	private Button mBtnNext;

	/**
	 * Starts in the weak-password flow; any type other than 2 behaves as type 1 in onClick and
	 * validate.
	 */
	private int mType = TYPE_WEAK_PWD;
	/**
	 * mToken, the weak_pass_token, is used only by type 1; mAccount is used only by type 2.
	 */
	private String mToken;
	private String mAccount;

	OnValidateSimpleSmsSuccessListener mOnValidateSimpleSmsSuccessListener;
	OnValidateResetSmsSuccessListener mOnValidateResetSmsSuccessListener;

	public AccountValidateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public AccountValidateView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	private void init() {
		// With this view as root the layout is attached to it, so the returned rootView is this
		// LinearLayout itself.
		View rootView = View.inflate(mContext, R.layout.wmpass_layout_account_validate, this);
		mTvPhone = (TextView) rootView.findViewById(R.id.tv_tips);
		mEtSmsCode = (EditText) rootView.findViewById(R.id.et_sms_code);
		mBtnSendSms = (CountDownButton) rootView.findViewById(R.id.btn_send_sms);
		mBtnNext = (Button) rootView.findViewById(R.id.btn_next);
		mBtnSendSms.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
	}

	/**
	 * type 1：向weak_pass_token对应账号绑定的手机发验证码
	 */
	public void getAccountSimpleValidateSms() {
		// The loading dialog opened here is not closed in this class; closing it is left to
		// SmsCountdownCallback.
		DialogUtil.createLoadingDialog(mContext);
		// Sends whatever mToken holds at tap time, so setToken must be called before the user can
		// tap send.
		PassManager.getInstance().getService().getAccountValidateSms(mToken, new SmsCountdownCallback(mContext, mBtnSendSms));
	}

	/**
	 * type 2：向账号发找回密码验证码
	 */
	public void getRetrievePwdSms() {
		DialogUtil.createLoadingDialog(mContext);
		// Sends whatever mAccount holds at tap time, so setAccount must be called first.
		PassManager.getInstance().getService().getRetrievePwdSms(mAccount, new SmsCountdownCallback(mContext, mBtnSendSms));
	}

	private void validate() {
		// Returns before any request or dialog when PassUtil reports the code as missing.
		if (PassUtil.isVcodeNull(mContext, mEtSmsCode, true)) {
			return;
		}
		// Captured once, so the success callback reports the exact code that was validated, not
		// later text in the field.
		final String vcode = PassUtil.getValue(mEtSmsCode);
		DialogUtil.createLoadingDialog(mContext);
		if (mType == TYPE_RESET_PWD) {
			PassManager.getInstance().getService().validateResetPwdSms(mAccount, vcode, new ValidateSmsCallback() {
				@Override
				public void onValidateSuccess(String resetToken) {
					DialogUtil.dismissLoadingDialog();
					if (mOnValidateResetSmsSuccessListener != null) {
						// With no listener set, success only closes the dialog and nothing else
						// happens.
						mOnValidateResetSmsSuccessListener.onValidateResetSmsSuccess(resetToken);
					}
				}

				@Override
				public void onFail(int errNo, String msg) {
					DialogUtil.dismissLoadingDialog();
					PassUtil.showToast(mContext, msg);
				}
			});
		} else {
			PassManager.getInstance().getService().validateSimpleSmsCode(mToken, vcode, new ValidateSimpleSmsCallback() {
				@Override
				public void onValidateSuccess() {
					DialogUtil.dismissLoadingDialog();
					if (mOnValidateSimpleSmsSuccessListener != null) {
						// mToken is read when the answer arrives, so a setToken call between
						// request and answer changes the token reported.
						mOnValidateSimpleSmsSuccessListener.onValidateSimpleSmsSuccess(mToken, vcode);
					}
				}

				@Override
				public void onFail(int errNo, String msg) {
					DialogUtil.dismissLoadingDialog();
					PassUtil.showToast(mContext, msg);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_send_sms) {
			if (mType == TYPE_RESET_PWD) {
				getRetrievePwdSms();
			} else {
				getAccountSimpleValidateSms();
			}
		} else if (v.getId() == R.id.btn_next) {
			validate();
		}
	}

	/**
	 * The view does not observe the lifecycle itself; the owner must forward its own onPause and
	 * onResume here.
	 */
	public void onPause() {
		mBtnSendSms.stopCountDown();
	}

	public void onResume() {
		mBtnSendSms.resumeCountDown();
	}

	public void setAccount(String account) {
		mAccount = account;
	}

	/**
	 * 显示验证码将发往的（脱敏）手机号
	 */
	public void setDisplayPhone(String phone) {
		// The text is shown exactly as given; masking the number is the caller's job.
		mTvPhone.setText(phone);
	}

	public void setOnValidateResetSmsSuccessListener(OnValidateResetSmsSuccessListener listener) {
		mOnValidateResetSmsSuccessListener = listener;
	}

	public void setOnValidateSimpleSmsSuccessListener(OnValidateSimpleSmsSuccessListener listener) {
		mOnValidateSimpleSmsSuccessListener = listener;
	}

	public void setToken(String token) {
		mToken = token;
	}

	public void setType(int type) {
		mType = type;
	}
}
