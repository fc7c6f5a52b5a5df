/*
 * A LinearLayout login form that shows username/password, SMS-code or password-plus-SMS inputs
 * according to a LoginSetting, checks them, and sends the matching login request through the
 * PassManager service. The constructor runs init, which inflates the layout, looks up the child
 * views, wires listeners, applies PassUIManager styling and then sets row visibility from the
 * setting. Pressing login calls checkLoginCondition(true), which checks the fields and then calls
 * the request method for the login type; each request gets a callback object holding this view,
 * and those callbacks reach back into its package-private listener fields. mCaptchaToken is shared
 * state: getCaptcha and refreshCaptcha set or reuse it, and loginCaptcha sends it. The host must
 * forward onPause and onResume so the SMS countdown, the keyboard listener and pending handler
 * messages are stopped and restarted in step.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

public class MixLoginView extends LinearLayout implements View.OnClickListener {

	/**
	 * Height change in pixels past which onSizeChanged treats a resize as the soft keyboard
	 * opening or closing; e.g. height 1800 to 1100 gives -700 < -100, so keyBoardVisable(700)
	 * fires.
	 */
	private static final int CHANGE_SIZE = 100;
	
	ImageView mIvCaptcha;
	private ImageView mIvProtocol;
	private TextView mTvForgetPwd;
	private TextView mTvRegister;
	
	Button mBtnLogin;
	/**
	 * Token for the image captcha; getCaptcha overwrites it, refreshCaptcha fetches a new one when
	 * it is empty, and loginCaptcha sends it with the typed captcha.
	 */
	String mCaptchaToken = "";
	Context mContext;

	CountDownButton mBtnSendSms;
	EditText mEtUsername;
	private EditText mEtCaptcha;
	private EditText mEtPassword;
	private LinearLayout mSmsCodeLin;
	private EditText mEtSmsCode;
	private TextView mTvVoiceCode;
	LoginSetting mLoginUISetting;
	private RelativeLayout mRlVCaptcha;
	private RelativeLayout mRlOther;
	private LinearLayout mLlProtocol;
	private LinearLayout mLlVoiceCode;
	private RelativeLayout mRlControlLink;
	private TextView mTvProtocol;
	TextView mTvCaptcha;

	LoginPassMode mLoginPassMode;

	/**
	 * Package-private so callback classes in this package can notify the host; e.g. the
	 * weak-password confirm listener reads mOnWeakPwdWithPhoneListener through the login callback.
	 */
	MixLoginView.OnMultiModeLoginSuccessListener mOnMultiModeLoginSuccessListener;
	MixLoginView.OnWeakPwdListener mOnWeakPwdListener;
	MixLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener;
	private MixLoginView.OnProtocolClickListener mOnProtocolClickListener;
	private View mRootView;
	/**
	 * Set by onResume and cleared by onPause; while null, onSizeChanged reports no keyboard
	 * changes.
	 */
	private MixLoginView.SoftKeyBoardListener mBoardListener;
	/**
	 * Not found in the inflated layout; it stays null until the host calls setScrollView.
	 */
	ScrollView mScrollView;

	/**
	 * Activity classes started by the link clicks in onClick; while one is null, its click shows a
	 * toast instead of starting an Activity.
	 */
	private Class<?> mSmsLoginActivityClazz;
	private Class<?> mForgetPwdActivityClazz;
	private Class<?> mRegisterActivityClazz;


	// Scrolls the ScrollView by the amount carried in message 0
	final Handler mHandler = new Handler(new MixLoginViewScrollHandlerCallback(this));

	/**
	 * setting must be non-null, otherwise IllegalArgumentException; init does all setup, so the
	 * view is usable as soon as the constructor returns.
	 */
	public MixLoginView(Context context, LoginSetting setting, LoginPassMode type) {
		super(context);
		if (setting == null) {

			throw new IllegalArgumentException("loginSetting为空");
		}

		this.mLoginUISetting = setting;
		this.mLoginPassMode = type;
		init(context);
	}

	/**
	 * Field initializers run after super() and before the constructor body, so both watchers exist
	 * by the time init reaches initAction and attaches them.
	 */
	private TextWatcher mCheckTextWatch = new MixLoginViewLoginConditionWatcher(this);
	private TextWatcher mCheckUserNameWatch = new MixLoginViewUserNameWatcher(this);

	/**
	 * Checks only that username and password are non-empty, stopping at the first failure, so at
	 * most one PassUtil check gets to report per call.
	 */
	private boolean checkLoginCaptcha(boolean isNeedMessage) {
		if (PassUtil.isAccountNull(mContext, mEtUsername, isNeedMessage)) {
			return false;
		}
		if (PassUtil.isPasswordNull(mContext, mEtPassword, isNeedMessage)) {
			return false;
		}
		return true;
	}

	/**
	 * With isNeedMessage true and every check passing, this also sends the login request for the
	 * current type. With false it only reports readiness and shows no toasts. The returned value
	 * is the result of those checks. An unknown login type returns false.
	 */
	final boolean checkLoginCondition(boolean isNeedMessage) {
		boolean isMatch = false;
		// In each branch the field checks run before checkUserProtocol and && short-circuits, so
		// the protocol message is raised only after the fields pass.
		if (mLoginUISetting.getLoginType() == LoginType.PWD_CAPTCHA) {//用户名+密码+图形验证码
			boolean isReay = checkLoginCaptcha(isNeedMessage) && checkUserProtocol(isNeedMessage);
			if (isReay && isNeedMessage) {
				loginCaptcha();
			}
			isMatch = isReay;
		} else if (mLoginUISetting.getLoginType() == LoginType.SMS) {//手机号+短信验证码
			boolean isReay = checkLoginSms(isNeedMessage) && checkUserProtocol(isNeedMessage);
			if (isReay && isNeedMessage) {
				loginSms();
			}
			isMatch = isReay;
		} else if (mLoginUISetting.getLoginType() == LoginType.PWD_SMS) {//用户名+密码+短信验证码
			boolean isReay = checkLoginPwdSms(isNeedMessage) && checkUserProtocol(isNeedMessage); // 校验非空
			if (isReay && isNeedMessage) {
				loginPwdSms();
			}
			isMatch = isReay;
		}
		return isMatch;
	}

	private boolean checkLoginPwdSms(boolean isNeedMessage) {
		if (PassUtil.isAccountNull(mContext, mEtUsername, isNeedMessage)) {
			return false;
		}
		if (PassUtil.isPasswordNull(mContext, mEtPassword, isNeedMessage)) {
			return false;
		}
		if (PassUtil.isVcodeNull(mContext, mEtSmsCode, isNeedMessage)) {
			return false;
		}
		return true;
	}

	private boolean checkLoginSms(boolean isNeedMessage) {
		// With account SMS mode any non-empty account is accepted; otherwise the text must pass
		// PassUtil's phone validation.
		boolean isBaiduPassMode = mLoginUISetting.isAccountSms();
		boolean isAuthenticationPhone = isBaiduPassMode ? !PassUtil.isAccountNull(mContext, mEtUsername, isNeedMessage) : PassUtil.isPhoneValid(mContext, mEtUsername, isNeedMessage);
		if (!isAuthenticationPhone) {
			return false;
		}
		if (PassUtil.isVcodeNull(mContext, mEtSmsCode, isNeedMessage)) {
			return false;
		}
		return true;
	}

	private boolean checkUserProtocol(boolean isNeedMessage) {
		// The agreement checkbox is the ImageView's selected flag, which onClick toggles; this
		// gate applies only when the setting requires a protocol.
		if (mLoginUISetting.isNeedProtocol() && !mIvProtocol.isSelected()) {
			if (isNeedMessage) {
				PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol, mLoginUISetting.getProtocolText()));
			}
			return false;
		}
		return true;
	}

	/**
	 * Rounds to the nearest pixel: at density 3.0, 10dp gives 30 + 0.5 = 30.5, truncated to 30.
	 */
	private int dp2px(float dp) {
		float density = mContext.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Stores the token so later refreshes and loginCaptcha reuse it, shows the captcha row with a
	 * loading label, then requests the image; the callback receives this view.
	 */
	final void getCaptcha(String captchaToken) {
		this.mCaptchaToken = captchaToken;
		mRlVCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("加载中...");
		PassManager.getInstance().getService()
				.getCaptcha(captchaToken, new MixLoginViewCaptchaImageCallback(this));
	}

	/**
	 * Sets the label that onClick treats as tappable, so tapping it calls getCaptcha with the
	 * current mCaptchaToken.
	 */
	final void getCaptchaToken() {
		mTvCaptcha.setVisibility(View.VISIBLE);
		mTvCaptcha.setText("验证过期");
		PassManager.getInstance().getService()
				.getCaptchaToken(new MixLoginViewCaptchaTokenCallback(this));
	}

	/**
	 * Applies the same account rule as checkLoginSms, but always with messages on; the loading
	 * dialog is shown before the request goes out.
	 */
	private void getLoginSms() {
		boolean isBaiduPassMode = mLoginUISetting.isAccountSms();
		boolean isCheckPhone = isBaiduPassMode ? !PassUtil.isAccountNull(mContext, mEtUsername, true) : PassUtil.isPhoneValid(mContext,mEtUsername, true);
		if (!isCheckPhone){
			return;
		}
		DialogUtil.createLoadingDialog(mContext);
		PassManager.getInstance().getService()
				.getLoginSms(PassUtil.getValue(mEtUsername), new MixLoginViewLoginSmsCallback(this));
	}

	/**
	 * Needs a non-empty account, then asks for confirmation; everything after the confirm is
	 * handled by MixLoginViewVoiceCodeConfirmListener.
	 */
	private void getVoiceCode() {
		if (PassUtil.isAccountNull(mContext, mEtUsername, true)) {
			return;
		}
		DialogManager.showConfirm(mContext, "您将会收到百度外卖的语音验证码来电", new MixLoginViewVoiceCodeConfirmListener(this));

	}

	/**
	 * The order matters: initView must fill the fields before initAction and initStyle use them,
	 * and updateLoginSetting comes last because it toggles those views' visibility.
	 */
	private void init(Context context) {
		this.mContext = context;
		mRootView = inflate(mContext, R.layout.wmpass_layout_mix_mode_view, this);
		initView();
		initAction();
		initStyle();

		updateLoginSetting(mLoginUISetting);
	}

	private void initAction() {
		mBtnLogin.setOnClickListener(this);
		mTvForgetPwd.setOnClickListener(this);
		mIvCaptcha.setOnClickListener(this);
		mTvCaptcha.setOnClickListener(this);
		mTvRegister.setOnClickListener(this);
		mBtnSendSms.setOnClickListener(this);
		mTvProtocol.setOnClickListener(this);
		mTvVoiceCode.setOnClickListener(this);
		mIvProtocol.setOnClickListener(this);

		mBtnSendSms.setOnCountDownFinishListener(new MixLoginViewCountDownFinishListener(this));

		mEtUsername.addTextChangedListener(mCheckUserNameWatch);
		mEtPassword.addTextChangedListener(mCheckTextWatch);
		mEtCaptcha.addTextChangedListener(mCheckTextWatch);
		mEtSmsCode.addTextChangedListener(mCheckTextWatch);
	}

	/**
	 * Each override is applied only when PassUIManager supplies one; the SMS button background is
	 * set after the shared button background, so it wins for mBtnSendSms.
	 */
	private void initStyle() {
		if (PassUIManager.getInstance().getButtonBackground() != null) {
			mBtnLogin.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
			mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
		}

		if (PassUIManager.getInstance().getButtonTextColor() != null) {
			mBtnLogin.setTextColor(PassUIManager.getInstance().getButtonTextColor());
			mBtnSendSms.setTextColor(PassUIManager.getInstance().getButtonTextColor());
		}

		if (PassUIManager.getInstance().getEditTextBackground() != null) {
			mEtCaptcha.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtPassword.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtSmsCode.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtUsername.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
		}

		if (PassUIManager.getInstance().getSmsButtonBackground() != null) {
			mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
		}

		if (PassUIManager.getInstance().getProtocolDrawable() != null) {
			mIvProtocol.setImageDrawable(PassUIManager.getInstance().getProtocolDrawable());
		}

		if (PassUIManager.getInstance().getAppColor() != 0xFF0000){
			mTvVoiceCode.setTextColor(PassUIManager.getInstance().getAppColor());
			mTvForgetPwd.setTextColor(PassUIManager.getInstance().getAppColor());
			mTvRegister.setTextColor(PassUIManager.getInstance().getAppColor());
		}
	}

	/**
	 * mScrollView is not looked up here; it comes only from setScrollView.
	 */
	private void initView() {
		mEtUsername = (EditText) mRootView.findViewById(R.id.et_username);
		mEtPassword = (EditText) mRootView.findViewById(R.id.et_password);
		mEtCaptcha = (EditText) mRootView.findViewById(R.id.et_captcha);
                mIvCaptcha = (ImageView) mRootView.findViewById(R.id.iv_captcha);
		mBtnLogin = (Button) mRootView.findViewById(R.id.btn_login);
		mTvForgetPwd = (TextView) mRootView.findViewById(R.id.tv_forget_pwd);
		mRlVCaptcha = (RelativeLayout) mRootView.findViewById(R.id.rl_captcha);
		mSmsCodeLin = (LinearLayout) mRootView.findViewById(R.id.lin_sms_code);
		mTvRegister = (TextView) mRootView.findViewById(R.id.tv_register);
		mEtSmsCode = (EditText) mRootView.findViewById(R.id.et_sms_code);
		mBtnSendSms = (CountDownButton) mRootView.findViewById(R.id.btn_send_sms);
		mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
		mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
		mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
		mTvVoiceCode = (TextView) mRootView.findViewById(R.id.tv_voice_code);
		mLlVoiceCode = (LinearLayout) mRootView.findViewById(R.id.ll_voice_code);
		mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
		mTvCaptcha = (TextView) mRootView.findViewById(R.id.tv_captcha);
		mRlControlLink = (RelativeLayout) mRootView.findViewById(R.id.rl_control_link);
	}

	/**
	 * Sends the captcha text together with mCaptchaToken as last stored, so the token must belong
	 * to the image the user read.
	 */
	private void loginCaptcha() {
		DialogUtil.createLoadingDialog(mContext);
		PassManager
				.getInstance()
				.getService()
				.loginCaptcha(PassUtil.getValue(mEtUsername),
						PassUtil.getValue(mEtPassword),
						PassUtil.getValue(mEtCaptcha),
						mCaptchaToken,
						new MixLoginViewCaptchaLoginCallback(this));
	}

	private void loginPwdSms() {
		DialogUtil.createLoadingDialog(mContext);
		PassManager
				.getInstance()
				.getService()
				.loginPwdSms(PassUtil.getValue(mEtUsername),
						PassUtil.getValue(mEtPassword),
						PassUtil.getValue(mEtSmsCode),
						new MixLoginViewPwdSmsLoginCallback(this));
	}

	private void loginSms() {
		DialogUtil.createLoadingDialog(mContext);
		PassManager
				.getInstance()
				.getService()
				.loginSms(PassUtil.getValue(mEtUsername),
						PassUtil.getValue(mEtSmsCode),
						new MixLoginViewSmsLoginCallback(this));
	}

	/**
	 * The setting is stored before setNeedForgetPwd and setNeedRegister run, because each reads
	 * the other link's flag from mLoginUISetting; the voice-code link always starts hidden.
	 */
	private void updateLoginSetting(LoginSetting loginSetting) {
		if (loginSetting == null) {

			throw new IllegalArgumentException("loginSetting为空");
		}
		this.mLoginUISetting = loginSetting;
		updateLoginType(loginSetting);
		setNeedForgetPwd(mLoginUISetting.isNeedForgetPwd());
		setNeedRegister(mLoginUISetting.isNeedRegister());
		setNeedVoiceCode(false);
		showUserProtocol(mLoginUISetting.isNeedProtocol());
	}

	/**
	 * Hides the captcha, SMS and password rows first, then shows only what the type needs; for a
	 * type not listed, only the username stays visible from these rows. The phone hint replaces
	 * the username hint only outside account SMS mode.
	 */
	private void updateLoginType(LoginSetting loginSetting) {
		mRlVCaptcha.setVisibility(View.GONE);
		mSmsCodeLin.setVisibility(View.GONE);
		mEtPassword.setVisibility(View.GONE);

		if (loginSetting.getLoginType() == LoginType.PWD_CAPTCHA) { // 选择了用户名密码方式登录
			mEtPassword.setVisibility(View.VISIBLE);
			mBtnSendSms.setVisibility(View.GONE);
		} else if (loginSetting.getLoginType() == LoginType.SMS) { //选择了短信登录方式
			mSmsCodeLin.setVisibility(View.VISIBLE);
			mBtnSendSms.setVisibility(View.VISIBLE);
			if (!loginSetting.isAccountSms()) {
				mEtUsername.setHint(R.string.please_input_phone);
			}
		} else if (loginSetting.getLoginType() == LoginType.PWD_SMS) { // 选择了用户名密码&短信方式登录
			mEtPassword.setVisibility(View.VISIBLE);
			mSmsCodeLin.setVisibility(View.VISIBLE);
			mBtnSendSms.setVisibility(View.VISIBLE);
		}
	}

	public Button getBtnLogin() {
		return mBtnLogin;
	}

	public CountDownButton getBtnSendSms() {
		return mBtnSendSms;
	}

	public EditText getEtCaptcha() {
		return mEtCaptcha;
	}

	public EditText getEtPassword() {
		return mEtPassword;
	}

	public EditText getEtSmsCode() {
		return mEtSmsCode;
	}

	public EditText getEtUsername() {
		return mEtUsername;
	}

	public ImageView getIvCaptcha() {
		return mIvCaptcha;
	}

	public ImageView getIvProtocol() {
		return mIvProtocol;
	}

	public LinearLayout getLlProtocol() {
		return mLlProtocol;
	}

	public ScrollView getScrollView() {
		return mScrollView;
	}

	public TextView getTvForgetPwd() {
		return mTvForgetPwd;
	}

	public TextView getTvProtocol() {
		return mTvProtocol;
	}

	public TextView getTvRegister() {
		return mTvRegister;
	}

	public TextView getTvVoiceCode() {
		return mTvVoiceCode;
	}

	/**
	 * Dispatches on the clicked view's id; every view registered in initAction sends its clicks
	 * here.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_send_sms) {
			getLoginSms();
		} else if (v.getId() == R.id.tv_sms_login) {
			if (mSmsLoginActivityClazz == null) {
				PassUtil.showToast(mContext, "smsLoginActivityClazz must initialize");
			} else {
				mContext.startActivity(new Intent(mContext, mSmsLoginActivityClazz));
			}
		} else if (v.getId() == R.id.tv_forget_pwd) {
			if (mForgetPwdActivityClazz == null) {
				PassUtil.showToast(mContext, "forgetPwdClazz must initialize");
			} else {
				mContext.startActivity(new Intent(mContext, mForgetPwdActivityClazz));
			}
		} else if (v.getId() == R.id.btn_login) {
			checkLoginCondition(true);
		} else if (v.getId() == R.id.iv_captcha || (v.getId() == R.id.tv_captcha && ("加载失败".equals(mTvCaptcha.getText()) ||
				"验证过期".equals(mTvCaptcha.getText())))) {
			getCaptcha(mCaptchaToken);
		} else if (v.getId() == R.id.tv_register) {
			if (mRegisterActivityClazz == null) {
				PassUtil.showToast(mContext, "registerActivityClazz must initialize");
			} else {
				mContext.startActivity(new Intent(mContext, mRegisterActivityClazz));
			}
		} else if (v.getId() == R.id.tv_protocol) {
			if (mOnProtocolClickListener != null) {
				mOnProtocolClickListener.onProtocolClick();
			} else {
				// With no protocol listener, mContext is cast to Activity, so the view must then
				// be created with an Activity context.
				PassWebviewActivity.show((Activity) mContext, mLoginUISetting.getProtocolUrl(), mLoginUISetting.getProtocolText());
			}

		} else if (v.getId() == R.id.tv_voice_code) {
			getVoiceCode();
		} else if (v.getId() == R.id.iv_protocol) {
			// Toggles agreement, then re-checks readiness without messages to enable or disable
			// the login button.
			mIvProtocol.setSelected(!mIvProtocol.isSelected());
			boolean isReady = checkLoginCondition(false);
			mBtnLogin.setEnabled(isReady);
		}
	}

	/**
	 * Stops the countdown, drops the keyboard listener so resizes while paused report nothing, and
	 * clears queued handler messages so no scroll runs after pause.
	 */
	public void onPause() {
		if (null != mBtnSendSms) {
			mBtnSendSms.stopCountDown();
		}
		setSoftKeyBoardListener(null);
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Counterpart of onPause; a fresh keyboard listener is created on each resume.
	 */
	public void onResume() {
		if (null != mBtnSendSms) {
			mBtnSendSms.resumeCountDown();
		}
		setSoftKeyBoardListener(new MixLoginViewKeyboardListener(this));
	}

	/**
	 * Skipped on first layout (old size 0) or with no listener. Shrinking by more than 100px means
	 * the keyboard appeared, growing by more than 100px means it left; e.g. 1100 to 1800 gives
	 * keyBoardInvisable(700), and changes within ±100 are ignored.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (oldw == 0 || oldh == 0 || mBoardListener == null) {
			return;
		} else {
			if (oldw != 0 && h - oldh < -CHANGE_SIZE) {
				mBoardListener.keyBoardVisable(Math.abs(h - oldh));
			}
			if (oldw != 0 && h - oldh > CHANGE_SIZE) {
				mBoardListener.keyBoardInvisable(Math.abs(h - oldh));
			}
		}
	}

	/**
	 * Does nothing while the captcha row is hidden; with no token it fetches one first, otherwise
	 * it reloads the image for the stored token.
	 */
	public void refreshCaptcha() {
		if (mRlVCaptcha.getVisibility() == VISIBLE) {
			if (TextUtils.isEmpty(mCaptchaToken)) {
				getCaptchaToken();
			} else {
				getCaptcha(mCaptchaToken);
			}
		}
	}

	/**
	 * Posted so it runs on the UI thread after the current message; a null drawable is ignored.
	 */
	public void setButtonBackgrounds(final Drawable drawable) {
		if (drawable != null) {

			post(new MixLoginViewButtonBackgroundSetter(this, drawable));
		}
	}

	public void setForgetPwdActivity(Class<?> forgetPwdClazz) {
		this.mForgetPwdActivityClazz = forgetPwdClazz;
	}

	/**
	 * The link row hides only when both links are off; the register flag comes from
	 * mLoginUISetting, not from an earlier setNeedRegister argument.
	 */
	public void setNeedForgetPwd(boolean needForgetPwd) {
		mRlControlLink.setVisibility(!mLoginUISetting.isNeedRegister() && !needForgetPwd ? GONE : VISIBLE);
		mTvForgetPwd.setVisibility(!needForgetPwd ? GONE : VISIBLE);
	}

	/**
	 * Mirror of setNeedForgetPwd: with the setting's forget-password flag true,
	 * setNeedRegister(false) hides only the register link and keeps the row visible.
	 */
	public void setNeedRegister(boolean needRegister) {
		mRlControlLink.setVisibility(!needRegister && !mLoginUISetting.isNeedForgetPwd() ? GONE : VISIBLE);
		mTvRegister.setVisibility(!needRegister ? GONE : VISIBLE);
	}

	/**
	 * The right padding becomes 0 when the voice-code link sits beside the field and 10dp
	 * otherwise; the left, top and bottom padding keep their current compound values.
	 */
	public void setNeedVoiceCode(boolean needVoiceCode) {
		mLlVoiceCode.setVisibility(needVoiceCode ? VISIBLE : GONE);
		if (needVoiceCode) {
			mEtSmsCode.setPadding(mEtSmsCode.getCompoundPaddingLeft(), mEtSmsCode.getCompoundPaddingTop(), 0, mEtSmsCode.getCompoundPaddingBottom());
		} else {
			mEtSmsCode.setPadding(mEtSmsCode.getCompoundPaddingLeft(), mEtSmsCode.getCompoundPaddingTop(), dp2px(10), mEtSmsCode.getCompoundPaddingBottom());
		}
	}

	public void setOnMultiModeLoginSuccessListener(MixLoginView.OnMultiModeLoginSuccessListener onMultiModeLoginSuccessListener) {
		this.mOnMultiModeLoginSuccessListener = onMultiModeLoginSuccessListener;
	}

	/**
	 * Refreshes the protocol row from the setting, then stores the listener, which from then on
	 * replaces the web-view fallback when the protocol text is tapped.
	 */
	public void setOnProtocolClickListener(MixLoginView.OnProtocolClickListener onProtocolClickListener) {
		showUserProtocol(mLoginUISetting.isNeedProtocol());
		this.mOnProtocolClickListener = onProtocolClickListener;
	}

	public void setOnWeakPwdListener(MixLoginView.OnWeakPwdListener onWeakPwdListener) {
		this.mOnWeakPwdListener = onWeakPwdListener;

	}

	public void setOnWeakPwdWithPhoneListener(MixLoginView.OnWeakPwdWithPhoneListener onWeakPwdWithPhoneListener) {
		this.mOnWeakPwdWithPhoneListener = onWeakPwdWithPhoneListener;
	}

	public void setRegisterActivity(Class<?> registerClazz) {
		mRegisterActivityClazz = registerClazz;
	}

	public void setScrollView(ScrollView scrollView) {
		mScrollView = scrollView;
	}

	public void setSmsLoginActivity(Class<?> smsLoginClazz) {
		this.mSmsLoginActivityClazz = smsLoginClazz;
	}

	public void setSoftKeyBoardListener(MixLoginView.SoftKeyBoardListener softKeyBoardListener) {
		this.mBoardListener = softKeyBoardListener;
	}

	/**
	 * An empty protocol text in the setting falls back to a default title.
	 */
	public void showUserProtocol(boolean isNeedProtocol){
		mRlOther.setVisibility(isNeedProtocol ? VISIBLE : GONE);
		mLlProtocol.setVisibility(!isNeedProtocol ? GONE : VISIBLE);
		mTvProtocol.setText(TextUtils.isEmpty(mLoginUISetting.getProtocolText()) ? "《用户协议》" : mLoginUISetting.getProtocolText());
	}

	public interface OnMultiModeLoginSuccessListener {
		/**
		 * Called after a successful login with the account and the mode (tab) it came from.
		 */
		void onMultiModeLoginSuccess(PassAccount account, LoginPassMode passMode);
	}

	public interface OnWeakPwdListener {
		void onWeakPwd(String weakToken, String msg);
	}

	public interface OnWeakPwdWithPhoneListener {
		void onWeakPwd(String weakToken, String phoneNumber, String msg);
	}

	public interface OnProtocolClickListener {
		void onProtocolClick();
	}

	// 键盘监听，height为高度变化的绝对值（大于100）
	public interface SoftKeyBoardListener {
		void keyBoardVisable(int height);

		void keyBoardInvisable(int height);
	}
}
