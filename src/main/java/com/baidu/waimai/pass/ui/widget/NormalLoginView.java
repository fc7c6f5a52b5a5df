/*
 * A login form widget that inflates its layout, reads its options from XML attributes, and runs
 * one of three login flows: password with an optional image captcha, SMS code, or password plus
 * SMS code. The constructor reads the attributes first. init() then finds the child views, routes
 * every clickable child to onClick, applies shared styles and calls setLoginType, which decides
 * which rows are visible. onClick validates the fields for the current login type and calls the
 * matching PassManager service method. The results come back through callbacks that dismiss the
 * loading dialog, show messages, refresh the captcha or notify the host's listeners. The host has
 * to forward onResume and onPause so the SMS countdown and the keyboard-scroll listener start and
 * stop with the screen.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.http.CaptchaCallback;
import com.baidu.waimai.pass.http.CaptchaTokenCallback;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.http.SmsCodeCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

public class NormalLoginView extends RelativeLayout implements View.OnClickListener {
    /**
     * Minimum height change in pixels, in either direction, that onSizeChanged treats as the soft
     * keyboard opening or closing; smaller resizes are ignored.
     */
    private static final int CHANGE_SIZE = 100;
    Context mContext;
    EditText mEtUsername;
    private EditText mEtPassword;
    private EditText mEtCaptcha;
    ImageView mIvCaptcha;
    Button mBtnLogin;
    private TextView mTvForgetPwd;
    private TextView mTvSmsLogin;
    private TextView mTvRegister;
    private RelativeLayout mRlVCaptcha;
    private RelativeLayout mRlSmsCode;
    private EditText mEtSmsCode;
    CountDownButton mBtnSendSms;
    private ImageView mIvLogo;
    private TextView mTvAppName;
    private TextView mTvVersion;
    private RelativeLayout mRlOther;
    private LinearLayout mLlProtocol;
    private TextView mTvProtocol;
    private ImageView mIvProtocol;
    private TextView mTvVoiceCode;
    private LinearLayout mLlVoiceCode;
    ScrollView mScrollView;
    private LinearLayout mLlLogo;
    TextView mTvCaptcha;
    /**
     * Captcha verification token. It starts empty and is replaced by the value passed to
     * getCaptcha and by a token fetched in getCaptchaToken. It is sent with each password-captcha
     * login.
     */
    String mCaptchaToken = "";
    private RelativeLayout mRlControlLink;
    private View mRootView;
    private String mAppName = "";

    /**
     * initAttrs overwrites this in the constructor before init runs, so the value actually used is
     * whatever LoginType.getType returns for the XML attribute.
     */
    LoginType mCurrentLoginType = LoginType.PWD_CAPTCHA;
    private Class<?> mForgetPwdActivityClazz;
    private Class<?> mSmsLoginActivityClazz;
    private Class<?> mRegisterActivityClazz;
    private String mProtocolUrl;
    private String mProtocolText;
    NormalLoginView.OnNormalLoginSuccessListener mOnNormalLoginSuccessListener;
    private NormalLoginView.OnProtocolClickListener mOnProtocolClickListener;
    NormalLoginView.OnWeakPwdListener mOnWeakPwdListener;
    NormalLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener;

    /**
     * Set in onResume and cleared in onPause; onSizeChanged reports keyboard changes only while it
     * is non-null.
     */
    private NormalLoginView.SoftKeyBoardListener mBoardListener;

    private boolean mNeedSmsLogin = false;
    private boolean mNeedRegister = false;
    private boolean mNeedForgetPwd = false;
    /**
     * Updated by the SMS callbacks and the countdown listener; setLoginType passes its current
     * value to setNeedVoiceCode.
     */
    boolean mNeedVoiceCode = false;
    // 是否账号登录（非手机号登录）
    private boolean mAccountSms = true;
    /**
     * Logo drawable resource id, where -1 means none. setLogo ignores values that are not above
     * zero, while setAppName still shows the logo row for any value of zero or more.
     */
    private int mLogo = -1;
    private int mAppNameColor = 0xFF0000;

    // 初始化监听对象
    final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the thread that created the view. Message 0 carries the keyboard height as
            // obj and scrolls the scroll view by that many pixels so the fields stay above the
            // keyboard.
            switch (msg.what) {
                case 0:
                    // 获得传递过来的高度
                    int h = (int) msg.obj;
                    // 然后在handler里面进行滚动
                    mScrollView.smoothScrollBy(0, h);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback, which
            // adds nothing here.
            return false;
        }
    });

    /**
     * Used when the view is inflated from XML. Attribute reading must come before init, because
     * init calls setLoginType with the type, flags and texts that initAttrs stores.
     */
    public NormalLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttrs(attrs);
        init();
    }

    /**
     * True only when both the account and the password pass the PassUtil checks. The || stops at
     * the first failure, so the password is not checked when the account fails. The captcha field
     * itself is not checked here.
     */
    private boolean checkLoginCaptcha() {
        return !(PassUtil.isAccountNull(mContext, mEtUsername, true) || PassUtil.isPasswordNull(mContext, mEtPassword,
                true));
    }

    private boolean checkLoginPwdSms() {
        return !(PassUtil.isAccountNull(mContext, mEtUsername, true) || PassUtil.isPasswordNull(mContext, mEtPassword,
                true) || PassUtil.isVcodeNull(mContext, mEtSmsCode, true));
    }

    /**
     * With account SMS enabled, any non-empty account passes; otherwise the username must pass the
     * phone check. The SMS code must be non-empty in both cases. Example: with mAccountSms false
     * and username "abc", the check fails before the code is looked at.
     */
    private boolean checkLoginSms() {
        return (mAccountSms ? !PassUtil.isAccountNull(mContext, mEtUsername, true) : PassUtil.isPhoneValid(mContext,
                mEtUsername, true)) && !PassUtil.isVcodeNull(mContext, mEtSmsCode, true);
    }

    /**
     * Blocks login only when a protocol is configured (text and URL both non-empty) and its tick
     * image is not selected. With no protocol configured the check always passes.
     */
    private boolean checkUserProtocol() {
        if (!TextUtils.isEmpty(mProtocolText) && !TextUtils.isEmpty(mProtocolUrl) && !mIvProtocol.isSelected()) {
            PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol,
                    mProtocolText));
            return false;
        }
        return true;
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel. For example, 10dp at density 1.5
     * gives 15 + 0.5 = 15.5, cast to 15; at density 2 it gives 20.5, cast to 20.
     */
    private int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Stores the given token as the current captcha token, reveals the captcha row and loads its
     * image. The overlay text stays visible until the image arrives and switches to the failure
     * text if loading fails. An expired result fetches a fresh token instead, which leaves the
     * overlay on the expired text so that a tap on it reloads with the new token.
     */
    final void getCaptcha(String isVerify) {
        this.mCaptchaToken = isVerify;
        mRlVCaptcha.setVisibility(View.VISIBLE);
        mTvCaptcha.setVisibility(View.VISIBLE);
        mTvCaptcha.setText("加载中...");
        PassManager.getInstance().getService().getCaptcha(isVerify, new CaptchaCallback() {
            @Override
            public void onCaptchaExpire(String msg) {
                PassUtil.showToast(mContext, msg);
                getCaptchaToken();
            }

            @Override
            public void onCaptchaSuccess(Bitmap bitmap) {
                mIvCaptcha.setImageBitmap(bitmap);
                mTvCaptcha.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int errNo, String msg) {
                mTvCaptcha.setVisibility(View.VISIBLE);
                mTvCaptcha.setText("加载失败");
                PassUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * Only fetches a new token and loads no image. The overlay text is set first so that onClick
     * recognises it and reloads the captcha when it is tapped. A failed fetch keeps the old token.
     */
    final void getCaptchaToken() {
        mTvCaptcha.setVisibility(View.VISIBLE);
        mTvCaptcha.setText("验证过期");
        PassManager.getInstance().getService().getCaptchaToken(new CaptchaTokenCallback() {
            @Override
            public void onFail(int errNo, String msg) {
                PassUtil.showToast(mContext, msg);
            }

            @Override
            public void onGetToken(String token) {
                // Arrives asynchronously, so a captcha reload started before this callback still
                // uses the previous token.
                mCaptchaToken = token;
            }
        });
    }

    /**
     * Uses the same account-or-phone rule as checkLoginSms, but the SMS code is not needed yet. On
     * success the button counts down the given number of seconds and the voice-code link is
     * hidden. A value of zero or less shows the toast but starts no countdown.
     */
    private void getLoginSms() {
        if (mAccountSms ? PassUtil.isAccountNull(mContext, mEtUsername, true) : !PassUtil.isPhoneValid(mContext,
                mEtUsername, true)) {
            return;
        }
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().getLoginSms(PassUtil.getValue(mEtUsername), new SmsCodeCallback() {
            @Override
            public void onCountdown(int second) {
                DialogUtil.dismissLoadingDialog();
                PassUtil.showToast(mContext, R.string.sms_vcode_send_success_tips);
                if (second > 0) {
                    mBtnSendSms.startCountDown(second);
                    mNeedVoiceCode = false;
                    setNeedVoiceCode(mNeedVoiceCode);
                }
            }

            @Override
            public void onFail(int errNo, String msg) {
                DialogUtil.dismissLoadingDialog();
                PassUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * Asks the user for confirmation before requesting a voice call with the code. On success it
     * starts the same countdown on the SMS button and hides the voice link again, so the link
     * reappears only when that countdown finishes. Only a non-empty account is required here,
     * regardless of mAccountSms.
     */
    private void getVoiceCode() {
        if (PassUtil.isAccountNull(mContext, mEtUsername, true)) {
            return;
        }
        DialogManager.showConfirm(mContext, "您将会收到百度外卖的语音验证码来电", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.createLoadingDialog(mContext);
                PassManager.getInstance().getService().getVoiceCode(PassUtil.getValue(mEtUsername),
                        new SmsCodeCallback() {
                            @Override
                            public void onCountdown(int second) {
                                DialogUtil.dismissLoadingDialog();
                                PassUtil.showToast(mContext, R.string.voice_vcode_send_success_tips);
                                if (second > 0) {
                                    mBtnSendSms.startCountDown(second);
                                    mNeedVoiceCode = false;
                                    setNeedVoiceCode(mNeedVoiceCode);
                                }
                            }

                            @Override
                            public void onFail(int errNo, String msg) {
                                DialogUtil.dismissLoadingDialog();
                                PassUtil.showToast(mContext, msg);
                            }
                        });
            }
        });
    }

    /**
     * All the listed views share onClick, which tells them apart by id.
     */
    private void initAction() {
        mBtnLogin.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mIvCaptcha.setOnClickListener(this);
        mTvCaptcha.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvSmsLogin.setOnClickListener(this);
        mBtnSendSms.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
        mTvVoiceCode.setOnClickListener(this);
        mIvProtocol.setOnClickListener(this);
        // The voice-code link is offered only after an SMS countdown ends, and only in the two
        // login types that have an SMS code row.
        mBtnSendSms.setOnCountDownFinishListener(new CountDownButton.OnCountDownFinishListener() {
            @Override
            public void onCountDownFinish() {
                if (LoginType.SMS == mCurrentLoginType || LoginType.PWD_SMS == mCurrentLoginType) {
                    mNeedVoiceCode = true;
                    setNeedVoiceCode(mNeedVoiceCode);
                }
            }
        });
    }

    /**
     * The typed array must be recycled after reading. Defaults apply for any attribute not set in
     * XML, for example account SMS true and no logo (-1).
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.wmpass);
        mNeedRegister = typedArray.getBoolean(R.styleable.wmpass_need_register, false);
        mNeedSmsLogin = typedArray.getBoolean(R.styleable.wmpass_need_sms_Login, false);
        mNeedForgetPwd = typedArray.getBoolean(R.styleable.wmpass_need_forget_pwd, false);
        mNeedVoiceCode = typedArray.getBoolean(R.styleable.wmpass_need_voice_code, false);
        mAccountSms = typedArray.getBoolean(R.styleable.wmpass_account_sms, true);
        mProtocolText = typedArray.getString(R.styleable.wmpass_user_protocol);
        mProtocolUrl = typedArray.getString(R.styleable.wmpass_user_protocol_url);
        mAppName = typedArray.getString(R.styleable.wmpass_app_name);
        mLogo = typedArray.getResourceId(R.styleable.wmpass_waimai_logo, -1);
        mAppNameColor = typedArray.getColor(R.styleable.wmpass_app_name_color, 0xFFFF0000);
        // A missing login type attribute makes getString return null, which is passed to
        // LoginType.getType as is.
        mCurrentLoginType = LoginType.getType(typedArray.getString(R.styleable.wmpass_login_type));
        typedArray.recycle();
    }

    /**
     * Hides the captcha row, the SMS row and the password field first, then shows what the chosen
     * type needs, so switching types never leaves rows from the previous one. A type that matches
     * none of the three branches leaves all three hidden. The captcha row is only shown later, by
     * getCaptcha.
     */
    private void initLoginType() {
        mRlVCaptcha.setVisibility(View.GONE);
        mRlSmsCode.setVisibility(View.GONE);
        mEtPassword.setVisibility(View.GONE);
        if (mCurrentLoginType == LoginType.PWD_CAPTCHA) {
            mEtPassword.setVisibility(View.VISIBLE);
            mBtnSendSms.setVisibility(View.GONE);
        } else if (mCurrentLoginType == LoginType.SMS) {
            mTvSmsLogin.setVisibility(View.GONE);
            mRlSmsCode.setVisibility(View.VISIBLE);
            mBtnSendSms.setVisibility(View.VISIBLE);
            if (!mAccountSms) {
                mEtUsername.setHint(R.string.please_input_phone);
            }
        } else if (mCurrentLoginType == LoginType.PWD_SMS) {
            mTvSmsLogin.setVisibility(View.GONE);
            mEtPassword.setVisibility(View.VISIBLE);
            mRlSmsCode.setVisibility(View.VISIBLE);
            mBtnSendSms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters for the send-SMS button: it first takes the common button background and then
     * the SMS-specific one when that is set, so the SMS background wins.
     */
    private void initStyle() {
        if ((PassUIManager.getInstance().getButtonBackground()) != null) {
            mBtnLogin.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if ((PassUIManager.getInstance().getButtonTextColor()) != null) {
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
    }

    /**
     * The ids come from the inflated layout. initAction and initStyle dereference these fields, so
     * this must run first.
     */
    private void initView() {
        mLlLogo = (LinearLayout) mRootView.findViewById(R.id.ll_logo);
        mEtUsername = (EditText) mRootView.findViewById(R.id.et_username);
        mEtPassword = (EditText) mRootView.findViewById(R.id.et_password);
        mEtCaptcha = (EditText) mRootView.findViewById(R.id.et_captcha);
        mIvCaptcha = (ImageView) mRootView.findViewById(R.id.iv_captcha);
        mBtnLogin = (Button) mRootView.findViewById(R.id.btn_login);
        mTvForgetPwd = (TextView) mRootView.findViewById(R.id.tv_forget_pwd);
        mRlVCaptcha = (RelativeLayout) mRootView.findViewById(R.id.rl_captcha);
        mRlSmsCode = (RelativeLayout) mRootView.findViewById(R.id.rl_sms_code);
        mTvRegister = (TextView) mRootView.findViewById(R.id.tv_register);
        mTvSmsLogin = (TextView) mRootView.findViewById(R.id.tv_sms_login);
        mEtSmsCode = (EditText) mRootView.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) mRootView.findViewById(R.id.btn_send_sms);
        mIvLogo = (ImageView) mRootView.findViewById(R.id.iv_logo);
        mTvAppName = (TextView) mRootView.findViewById(R.id.tv_app_name);
        mTvVersion = (TextView) mRootView.findViewById(R.id.tv_version);
        mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
        mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
        mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
        mTvVoiceCode = (TextView) mRootView.findViewById(R.id.tv_voice_code);
        mLlVoiceCode = (LinearLayout) mRootView.findViewById(R.id.ll_voice_code);
        mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
        mScrollView = (ScrollView) mRootView.findViewById(R.id.sv_login_scroller);
        mTvCaptcha = (TextView) mRootView.findViewById(R.id.tv_captcha);
        mRlControlLink = (RelativeLayout) mRootView.findViewById(R.id.rl_control_link);
    }

    /**
     * The captcha field value and the token are sent even while the captcha row is hidden. A
     * captcha-required reply loads a captcha with the returned token. Failures and weak-password
     * replies refresh the captcha so the next attempt uses a new image.
     */
    private void loginCaptcha() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().loginCaptcha(PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtPassword), PassUtil.getValue(mEtCaptcha), mCaptchaToken, new LoginCallback() {
                    @Override
                    public void onCaptchaRequire(String isVerify, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, msg);
                        getCaptcha(isVerify);
                    }

                    @Override
                    public void onFail(int errNo, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, msg);
                        refreshCaptcha();
                    }

                    @Override
                    public void onLogin(PassAccount passAccount) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnNormalLoginSuccessListener != null) {
                            mOnNormalLoginSuccessListener.onNormalLoginSuccess(passAccount);
                        }
                    }

                    @Override
                    public void onWeakPwdException(String weakPassToken, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        refreshCaptcha();
                        if (mOnWeakPwdListener != null) {
                            mOnWeakPwdListener.onWeakPwd(weakPassToken, msg);
                        }
                    }

                    // The host listener is called only if the user confirms the dialog, and it
                    // receives the token, bound phone and message unchanged.
                    @Override
                    public void onWeakPwdWithPhoneException(final String weakPassToken, final String bindPhone, final String msg) {
                        DialogUtil.dismissLoadingDialog();
                        refreshCaptcha();
                        DialogManager.showConfirm(mContext, String.valueOf(msg), "立即修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mOnWeakPwdWithPhoneListener != null) {
                                    mOnWeakPwdWithPhoneListener.onWeakPwd(weakPassToken, bindPhone, msg);
                                }
                            }
                        });
                    }

                    // No listener is involved; the message is only shown as a tip. String.valueOf
                    // turns a null message into the text "null".
                    @Override
                    public void onWeakPwdNoPhoneException(final String msg) {
                        DialogUtil.dismissLoadingDialog();
                        refreshCaptcha();
                        DialogManager.showTips(mContext, String.valueOf(msg));
                    }
                });


    }

    /**
     * Same callback handling as loginCaptcha but without any captcha refresh, since this flow has
     * no captcha.
     */
    private void loginPwdSms() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().loginPwdSms(PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtPassword), PassUtil.getValue(mEtSmsCode), new LoginCallback() {

                    @Override
                    public void onFail(int errNo, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onLogin(PassAccount passAccount) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnNormalLoginSuccessListener != null) {
                            mOnNormalLoginSuccessListener.onNormalLoginSuccess(passAccount);
                        }
                    }

                    @Override
                    public void onWeakPwdException(String weakPassToken, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnWeakPwdListener != null) {
                            mOnWeakPwdListener.onWeakPwd(weakPassToken, msg);
                        }
                    }

                    @Override
                    public void onWeakPwdWithPhoneException(final String weakPassToken, final String bindPhone, final String msg) {
                        DialogUtil.dismissLoadingDialog();
                        DialogManager.showConfirm(mContext, String.valueOf(msg), "立即修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mOnWeakPwdWithPhoneListener != null) {
                                    mOnWeakPwdWithPhoneListener.onWeakPwd(weakPassToken, bindPhone, msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onWeakPwdNoPhoneException(final String msg) {
                        DialogUtil.dismissLoadingDialog();
                        DialogManager.showTips(mContext, String.valueOf(msg));
                    }
                });
    }

    /**
     * Sends only the username and the SMS code; weak-password replies are handled the same way as
     * in the other two flows.
     */
    private void loginSms() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService().loginSms(PassUtil.getValue(mEtUsername),
                PassUtil.getValue(mEtSmsCode), new LoginCallback() {

                    @Override
                    public void onFail(int errNo, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onLogin(PassAccount passAccount) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnNormalLoginSuccessListener != null) {
                            mOnNormalLoginSuccessListener.onNormalLoginSuccess(passAccount);
                        }
                    }

                    @Override
                    public void onWeakPwdException(String weakPassToken, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnWeakPwdListener != null) {
                            mOnWeakPwdListener.onWeakPwd(weakPassToken, msg);
                        }
                    }

                    @Override
                    public void onWeakPwdWithPhoneException(final String weakPassToken, final String bindPhone, final String msg) {
                        DialogUtil.dismissLoadingDialog();
                        DialogManager.showConfirm(mContext, String.valueOf(msg), "立即修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mOnWeakPwdWithPhoneListener != null) {
                                    mOnWeakPwdWithPhoneListener.onWeakPwd(weakPassToken, bindPhone, msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onWeakPwdNoPhoneException(final String msg) {
                        DialogUtil.dismissLoadingDialog();
                        DialogManager.showTips(mContext, String.valueOf(msg));
                    }
                });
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

    public ImageView getIvLogo() {
        return mIvLogo;
    }

    public ImageView getIvProtocol() {
        return mIvProtocol;
    }

    public TextView getTvAppName() {
        return mTvAppName;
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

    public TextView getTvSmsLogin() {
        return mTvSmsLogin;
    }

    public TextView getTvVersion() {
        return mTvVersion;
    }

    public TextView getTvVoiceCode() {
        return mTvVoiceCode;
    }

    /**
     * Inflates the layout with this view as parent, so the widgets become its children.
     * setLoginType here depends on initAttrs having already stored the type and flags.
     */
    public void init() {
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_login, this);

        initView();
        initAction();
        initStyle();

        setLoginType(mCurrentLoginType);

    }

    /**
     * Each branch matches one view id; a click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_sms) { // 发送短信验证码
            getLoginSms();
        } else if (v.getId() == R.id.tv_sms_login) {
            // The target activity classes are supplied by the host through the setters below.
            // Without one, a toast is shown and nothing is started.
            if (mSmsLoginActivityClazz == null) {
                PassUtil.showToast(mContext, "smsLoginActivityClazz must initialize");
                return;
            }
            mContext.startActivity(new Intent(mContext, mSmsLoginActivityClazz));
        } else if (v.getId() == R.id.tv_forget_pwd) {
            if (mForgetPwdActivityClazz == null) {
                PassUtil.showToast(mContext, "forgetPwdClazz must initialize");
                return;
            }
            mContext.startActivity(new Intent(mContext, mForgetPwdActivityClazz));
        } else if (v.getId() == R.id.btn_login) {
            // The field checks run before the protocol check, and login starts only if both pass.
            if (mCurrentLoginType == LoginType.PWD_CAPTCHA) {
                if (checkLoginCaptcha() && checkUserProtocol()) {
                    loginCaptcha();
                }
            } else if (mCurrentLoginType == LoginType.SMS) {
                if (checkLoginSms() && checkUserProtocol()) {
                    loginSms();
                }
            } else if (mCurrentLoginType == LoginType.PWD_SMS) {
                if (checkLoginPwdSms() && checkUserProtocol()) {
                    loginPwdSms();
                }
            }
        } else if (v.getId() == R.id.iv_captcha) {
            // Tapping the image reloads the captcha with the current token.
            getCaptcha(mCaptchaToken);
        } else if (v.getId() == R.id.tv_register) {
            if (mRegisterActivityClazz == null) {
                PassUtil.showToast(mContext, "registerActivityClazz must initialize");
                return;
            }
            mContext.startActivity(new Intent(mContext, mRegisterActivityClazz));
        } else if (v.getId() == R.id.tv_protocol) {
            if (mOnProtocolClickListener != null) {
                mOnProtocolClickListener.onProtocolClick();
            } else {
                // Without a custom listener the protocol page opens in the web view activity. The
                // cast requires the context to be an Activity.
                PassWebviewActivity.show((Activity) mContext, mProtocolUrl, mProtocolText);
            }
        } else if (v.getId() == R.id.tv_voice_code) {
            getVoiceCode();
        } else if (v.getId() == R.id.iv_protocol) {
            // The selected state of the tick image is the only record of protocol consent that
            // checkUserProtocol reads.
            mIvProtocol.setSelected(!mIvProtocol.isSelected());
        } else if (v.getId() == R.id.tv_captcha) {
            // Reloads only from the failure or expired text. The loading text is not matched, so a
            // tap during loading starts no second request.
            if ("加载失败".equals(mTvCaptcha.getText()) || "验证过期".equals(mTvCaptcha.getText())) {
                getCaptcha(mCaptchaToken);
            }
        }
    }

    /**
     * Views have no lifecycle of their own, so the host must call this from its own pause. It
     * stops the countdown, drops the keyboard listener and discards any queued scroll message.
     */
    public void onPause() {
        if (mBtnSendSms != null) {
            mBtnSendSms.stopCountDown();
        }
        setSoftKeyBoardListener(null);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Counterpart of onPause. The listener scrolls by the full keyboard height through mHandler;
     * closing the keyboard does nothing.
     */
    public void onResume() {
        if (mBtnSendSms != null) {
            mBtnSendSms.resumeCountDown();
        }
        setSoftKeyBoardListener(new NormalLoginView.SoftKeyBoardListener() {
            @Override
            public void keyBoardInvisable(int h) {

            }

            @Override
            public void keyBoardVisable(int h) {
                if (mBtnLogin != null) {
                    final int scrollY = mBtnLogin.getScrollY();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = h;
                    // Even with a delay of zero, the scroll is queued behind work already waiting
                    // on the same thread rather than run immediately.
                    mHandler.sendMessageDelayed(msg, 0);
                }
            }
        });
    }

    /**
     * Skips the first measurement, where the old size is zero. Example: the height drops from 1800
     * to 1000, the difference -800 is below -100, so keyBoardVisable(800) is called; growing back
     * by 800 calls keyBoardInvisable(800). Changes of 100 pixels or less are ignored.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw != 0 && oldh != 0) {
            if (mBoardListener != null) {
                if (oldw != 0 && h - oldh < -CHANGE_SIZE)
                    mBoardListener.keyBoardVisable(Math.abs(h - oldh));
                if (oldw != 0 && h - oldh > CHANGE_SIZE)
                    mBoardListener.keyBoardInvisable(Math.abs(h - oldh));
            }
        }
    }

    /**
     * Does nothing while the captcha row is hidden. With no token it only fetches one, which
     * leaves the overlay tappable for the reload; otherwise it reloads the image with the current
     * token.
     */
    public void refreshCaptcha() {
        if (mRlVCaptcha.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mCaptchaToken)) {
                getCaptchaToken();
            } else {
                getCaptcha(mCaptchaToken);
            }
        }
    }

    /**
     * Only stores the flag; the validation rules use it at once, but the username hint set in
     * initLoginType changes only on the next setLoginType.
     */
    public void setAccountSms(boolean accountSms) {
        this.mAccountSms = accountSms;
    }

    /**
     * The logo row is shown if there is an app name or a logo id of zero or more; the name text
     * itself is hidden when empty.
     */
    public void setAppName(String appName) {
        mTvAppName.setText(appName);
        mTvAppName.setVisibility(!TextUtils.isEmpty(appName) ? VISIBLE : GONE);
        mLlLogo.setVisibility((!TextUtils.isEmpty(appName) || mLogo >= 0) ? VISIBLE : GONE);
    }

    public void setAppNameColor(int color) {
        mTvAppName.setTextColor(color);
    }

    /**
     * Posting queues the change on the view's message queue, so it runs after work already queued,
     * such as the styling done in init. A null drawable is ignored.
     */
    public void setButtonBackgrounds(final Drawable drawable) {
        if (drawable != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mBtnSendSms.setBackgroundDrawable(drawable);
                    mBtnLogin.setBackgroundDrawable(drawable);
                }
            });
        }
    }

    public void setForgetPwdActivity(Class<?> forgetPwdClazz) {
        this.mForgetPwdActivityClazz = forgetPwdClazz;
    }

    /**
     * 设置登录方式
     *
     * @param loginType
     */
    public void setLoginType(LoginType loginType) {
        // Re-applies every visibility setting from the stored flags each time it is called. Each
        // of the three link setters recomputes the whole link row, so the last one,
        // setNeedSmsLogin, decides it. For example, with only SMS login enabled and type SMS,
        // setNeedSmsLogin(false) hides the row. The version line is hidden here because an empty
        // version is passed.
        mCurrentLoginType = loginType;
        initLoginType();
        setNeedForgetPwd(mNeedForgetPwd);
        setNeedRegister(mNeedRegister);
        // The SMS-login link is shown only on the password-captcha form; for the other types it is
        // hidden even when enabled.
        setNeedSmsLogin(mNeedSmsLogin && mCurrentLoginType == LoginType.PWD_CAPTCHA);
        setNeedVoiceCode(mNeedVoiceCode);
        setLogo(mLogo);
        setAppName(mAppName);
        setAppNameColor(mAppNameColor);
        setVersion("");
        setUserProtocol(mProtocolText, mProtocolUrl);
    }

    /**
     * Ids of zero or less leave the layout's default image in place.
     */
    public void setLogo(int resId) {
        if (resId > 0) {
            mIvLogo.setImageResource(resId);
        }
    }

    /**
     * Edits the existing params in place; the new size applies the next time the logo is laid out.
     */
    public void setLogoLayoutParams(int logoWidth, int logoHeight) {
        ViewGroup.LayoutParams layoutParams = mIvLogo.getLayoutParams();
        layoutParams.height = logoHeight;
        layoutParams.width = logoWidth;
    }

    /**
     * The argument is not stored; the row check combines it with the stored SMS-login and register
     * flags.
     */
    public void setNeedForgetPwd(boolean needForgetPwd) {
        mRlControlLink.setVisibility(!mNeedSmsLogin && !mNeedRegister && !needForgetPwd ? GONE : VISIBLE);
        mTvForgetPwd.setVisibility(!needForgetPwd ? GONE : VISIBLE);
    }

    public void setNeedRegister(boolean needRegister) {
        mRlControlLink.setVisibility(!mNeedSmsLogin && !needRegister && !mNeedForgetPwd ? GONE : VISIBLE);
        mTvRegister.setVisibility(!needRegister ? GONE : VISIBLE);
    }

    public void setNeedSmsLogin(boolean needSmsLogin) {
        mRlControlLink.setVisibility(!needSmsLogin && !mNeedRegister && !mNeedForgetPwd ? GONE : VISIBLE);
        mTvSmsLogin.setVisibility(!needSmsLogin ? GONE : VISIBLE);
    }

    /**
     * With the voice link visible, the code field gets no right padding; otherwise it gets 10dp.
     * The left, top and bottom padding keep their current compound values.
     */
    public void setNeedVoiceCode(boolean isNeed) {
        mLlVoiceCode.setVisibility(isNeed ? VISIBLE : GONE);
        if (isNeed) {
            mEtSmsCode.setPadding(mEtSmsCode.getCompoundPaddingLeft(), mEtSmsCode.getCompoundPaddingTop(),
                    0, mEtSmsCode.getCompoundPaddingBottom());
        } else {
            mEtSmsCode.setPadding(mEtSmsCode.getCompoundPaddingLeft(), mEtSmsCode.getCompoundPaddingTop(),
                    dp2px(10), mEtSmsCode.getCompoundPaddingBottom());
        }
    }

    public void setOnNormalLoginSuccessListener(NormalLoginView.OnNormalLoginSuccessListener listener) {
        this.mOnNormalLoginSuccessListener = listener;
    }

    /**
     * Passing false to showUserProtocol means "not hidden", so this also shows the protocol row.
     * Taps on the protocol text then go to the listener instead of the default web page.
     */
    public void setOnProtocolClickListener(NormalLoginView.OnProtocolClickListener listener) {
        showUserProtocol(false);
        mOnProtocolClickListener = listener;
    }

    public void setOnWeakPwdListener(NormalLoginView.OnWeakPwdListener listener) {
        mOnWeakPwdListener = listener;
    }

    public void setOnWeakPwdWithPhoneListener(NormalLoginView.OnWeakPwdWithPhoneListener listener) {
        mOnWeakPwdWithPhoneListener = listener;
    }


    public void setRegisterActivity(Class<?> registerActivityClazz) {
        this.mRegisterActivityClazz = registerActivityClazz;
    }

    public void setSmsLoginActivity(Class<?> smsActivityClazz) {
        this.mSmsLoginActivityClazz = smsActivityClazz;
    }


    public void setSoftKeyBoardListener(NormalLoginView.SoftKeyBoardListener softKeyBoardListener) {
        this.mBoardListener = softKeyBoardListener;
    }

    /**
     * The row is hidden when either the text or the URL is empty, which matches the rule
     * checkUserProtocol uses.
     */
    public void setUserProtocol(String protocolText, String protocolUrl) {
        mProtocolText = protocolText;
        mProtocolUrl = protocolUrl;
        showUserProtocol(TextUtils.isEmpty(protocolText) || TextUtils.isEmpty(protocolUrl));
    }

    public void setVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            mTvVersion.setText(version);
            mTvVersion.setVisibility(VISIBLE);
        } else {
            mTvVersion.setVisibility(GONE);
        }
    }

    /**
     * The argument means hidden, so false shows the row. An empty protocol text falls back to a
     * default title, although setUserProtocol hides the row in that case.
     */
    public void showUserProtocol(boolean isHiden) {
        mRlOther.setVisibility(!isHiden ? VISIBLE : GONE);
        mLlProtocol.setVisibility(isHiden ? GONE : VISIBLE);
        mTvProtocol.setText(TextUtils.isEmpty(mProtocolText) ? "《用户协议》" : mProtocolText);
    }

    public interface OnCaptchaLoginClickListener {
        void onCaptchaLogin();
    }

    public interface OnCheckLoginSmsListener {
        void onCheckLoginSms(String account);
    }

    // 定义登录成功监听
    public interface OnNormalLoginSuccessListener {
        /**
         * Called after the loading dialog is dismissed, once per successful login in any of the
         * three flows, and only if a listener is set.
         */
        void onNormalLoginSuccess(PassAccount passAccount);
    }

    public interface OnProtocolClickListener {
        void onProtocolClick();
    }

    public interface OnPwdSmsLoginClickListener {
        void onPwdSmsLogin();
    }

    public interface OnSmsLoginClickListener {
        void onSmsLogin();
    }

    // 定义发送短信点击监听
    public interface OnSmsSendClickListener {
        void onSmsSend();
    }

    public interface OnWMussExpireListener {
        void onWMussExpire(String msg);
    }

    /**
     * Called with the token and message from the server in any of the three flows, without a
     * confirmation dialog.
     */
    public interface OnWeakPwdListener {
        void onWeakPwd(String weakToken, String msg);
    }

    /**
     * Called only after the user confirms the change-password dialog.
     */
    public interface OnWeakPwdWithPhoneListener {
        void onWeakPwd(String weakToken, String phoneNumber, String msg);
    }

    // 定义键盘监听抽象
    public interface SoftKeyBoardListener {
        /**
         * Both heights are the absolute size change in pixels seen by onSizeChanged.
         */
        void keyBoardVisable(int height);

        void keyBoardInvisable(int height);
    }
}
