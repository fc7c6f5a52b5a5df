/*
 * A LinearLayout that inflates the forgot-password form: a username field, a captcha field, a
 * captcha image with a status label, and a validate button. On construction it requests a captcha
 * token and then loads the captcha image for that token. The shared mCaptchaToken is reused by
 * later image reloads and by the account check. The validate button checks that both fields are
 * filled, then calls getExistUser with the username, captcha text and token. The result goes to
 * the success listener with the bound phone, or to the no-phone listener once the user confirms a
 * tips dialog; the other failures refresh the captcha.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.AccountExistCallback;
import com.baidu.waimai.pass.http.CaptchaCallback;
import com.baidu.waimai.pass.http.CaptchaTokenCallback;
import com.baidu.waimai.pass.model.AccountExistModel;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 忘记密码  校验用户名 验证手机号
 */
public class ForgetPwdView extends LinearLayout implements View.OnClickListener {

	/**
	 * 校验账户信息成功
	 */
	public interface OnValidateAccountSuccessListener {
		/**
		 * 校验账户成功
		 * 
		 * @param phone 绑定的手机号
		 */
		void onValidateAccountSuccess(String phone);
	}

	/**
	 * 校验帐户信息时, 返回未绑定手机
	 */
	public interface OnValidateNoPhoneFailListener {
		/**
		 * Called only from the tips dialog's button, with the phone string that onPhoneNoBind
		 * received.
		 */
		void OnValidateNoPhoneFail(String phone);
	}

	Context mContext;
	private View mRootView;
	private EditText mEtUsername, mEtCaptcha;
	ImageView mIvCaptcha;
	TextView mTvCaptcha;
	private Button mBtnValidateAccount;
	OnValidateAccountSuccessListener mOnValidateAccountSuccessListener;
	OnValidateNoPhoneFailListener mOnValidateNoPhoneFailListener;
	/**
	 * Starts empty, and refreshCaptcha treats empty as meaning a new token is needed. It is set by
	 * getCaptcha and by a successful getCaptchaToken.
	 */
	String mCaptchaToken = "";

	public ForgetPwdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public ForgetPwdView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	/**
	 * 校验账号和验证码是否已填写
	 */
	private boolean checkValidate() {
		// Because && short-circuits, the captcha field is checked only when the username field
		// passes.
		return !PassUtil.isEditTextNull(mContext, mEtUsername, R.string.account_or_phone_null_tips) && !PassUtil.isEditTextNull(mContext, mEtCaptcha, R.string.please_input_vcode);
	}

	/**
	 * Stores the token before requesting, so later image taps and the account check send the same
	 * token. The label stays visible as a loading indicator until the bitmap arrives.
	 */
	final void getCaptcha(String token) {
		mCaptchaToken = token;
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("加载中...");
		PassManager.getInstance().getService().getCaptcha(mCaptchaToken, new CaptchaCallback() {

			@Override
			public void onCaptchaSuccess(Bitmap bitmap) {
				mIvCaptcha.setImageBitmap(bitmap);
				mTvCaptcha.setVisibility(View.GONE);
			}

			@Override
			public void onFail(int statusCode, String error) {
				mTvCaptcha.setVisibility(View.VISIBLE);
				mTvCaptcha.setText("加载失败");
				PassUtil.showToast(mContext, error);
			}

			@Override
			public void onCaptchaExpire(String error) {
				PassUtil.showToast(mContext, error);
				// getCaptchaToken only stores the new token and does not load an image, so the
				// label keeps its expired text until the image is reloaded.
				getCaptchaToken();
			}
		});
	}

	/**
	 * Replaces mCaptchaToken on success; on failure the old token is kept.
	 */
	final void getCaptchaToken() {
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("验证过期");
		PassManager.getInstance().getService().getCaptchaToken(new CaptchaTokenCallback() {

			@Override
			public void onGetToken(String captchaToken) {
				mCaptchaToken = captchaToken;
			}

			@Override
			public void onFail(int statusCode, String error) {
				PassUtil.showToast(mContext, error);

			}
		});
	}

	private void initAction() {
		mIvCaptcha.setOnClickListener(this);
		mTvCaptcha.setOnClickListener(this);
		mBtnValidateAccount.setOnClickListener(this);

		// Startup chain: fetch a token, then load the image for it through getCaptcha, which also
		// records the token.
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("加载中...");
		PassManager.getInstance().getService().getCaptchaToken(new CaptchaTokenCallback() {

			@Override
			public void onGetToken(String captchaToken) {
				getCaptcha(captchaToken);
			}

			@Override
			public void onFail(int statusCode, String error) {
				PassUtil.showToast(mContext, error);

			}
		});
	}

	private void initStyle() {
		// Each style is applied only when PassUIManager supplies a non-null value; otherwise the
		// layout's own defaults stay.
		if (PassUIManager.getInstance().getButtonBackground() != null) {
			mBtnValidateAccount.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
		}
		if (PassUIManager.getInstance().getButtonTextColor() != null) {
			mBtnValidateAccount.setTextColor(PassUIManager.getInstance().getButtonTextColor());
		}
		if (PassUIManager.getInstance().getEditTextBackground() != null) {
			mEtCaptcha.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtUsername.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
		}

	}

	private void initView() {
		mEtCaptcha = (EditText) mRootView.findViewById(R.id.et_captcha);
		mIvCaptcha = (ImageView) mRootView.findViewById(R.id.iv_captcha);
		mEtUsername = (EditText) mRootView.findViewById(R.id.et_phone);
		mTvCaptcha = (TextView) mRootView.findViewById(R.id.tv_captcha);
		mBtnValidateAccount = (Button) mRootView.findViewById(R.id.btn_validate_account);
	}

	public Button getBtnValidateAccount() {
		return mBtnValidateAccount;
	}

	public EditText getEtUsername() {
		return mEtUsername;
	}

	public void init() {
		// Passing this as the root attaches the inflated layout to this view. initView must run
		// first because initAction and initStyle use the views it finds.
		mRootView = View.inflate(mContext, R.layout.wmpass_layout_forget_pwd, this);
		initView();
		initAction();
		initStyle();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_captcha) {
			if ("加载失败".equals(mTvCaptcha.getText()) || "验证过期".equals(mTvCaptcha.getText())) {
				getCaptcha(mCaptchaToken);
			}
		} else if (v.getId() == R.id.iv_captcha) {
			// Tapping the image reloads it with the current token.
			getCaptcha(mCaptchaToken);
		} else if (v.getId() == R.id.btn_validate_account) {
			if (checkValidate()) {
				// The loading dialog is dismissed in each of the three callbacks below.
				DialogUtil.createLoadingDialog(mContext);
				PassManager.getInstance().getService()
						.getExistUser(PassUtil.getValue(mEtUsername), PassUtil.getValue(mEtCaptcha), mCaptchaToken, new AccountExistCallback() {

							@Override
							public void onPhoneNoBind(final String phone) {
								DialogUtil.dismissLoadingDialog();
								// Loads a fresh captcha before the user retries.
								refreshCaptcha();
								// String.valueOf shows "null" in the dialog if phone is null.
								DialogManager.showTips(mContext, String.valueOf(phone), new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (mOnValidateNoPhoneFailListener != null)
											mOnValidateNoPhoneFailListener.OnValidateNoPhoneFail(phone);
									}
								});
							}

							@Override
							public void onFail(int statusCode, String error) {
								DialogUtil.dismissLoadingDialog();
								refreshCaptcha();
								PassUtil.showToast(mContext, error);
							}

							@Override
							public void onAccountExist(AccountExistModel model) {
								DialogUtil.dismissLoadingDialog();
								// Success needs a non-null model with a non-empty phone; anything
								// else only shows a toast.
								if (model != null && !TextUtils.isEmpty(model.getPhone())) {
									if (mOnValidateAccountSuccessListener != null) {
										mOnValidateAccountSuccessListener.onValidateAccountSuccess(model.getPhone());
									}
								} else {
									PassUtil.showToast(mContext, "获取token失败");
								}
							}
						});
			}
		}
	}

	/**
	 * With an empty token it only fetches a new token and loads no image. Otherwise it reloads the
	 * image for the existing token.
	 */
	public void refreshCaptcha() {
		if (TextUtils.isEmpty(mCaptchaToken)) {
			getCaptchaToken();
		} else {
			getCaptcha(mCaptchaToken);
		}
	}

	public void setOnValidateAccountSuccessListener(OnValidateAccountSuccessListener listener) {
		mOnValidateAccountSuccessListener = listener;
	}

	public void setOnValidateNoPhoneFailListener(OnValidateNoPhoneFailListener listener) {
		mOnValidateNoPhoneFailListener = listener;
	}

}
