/*
 * A registration form built from an inflated layout, taking a phone number, an SMS code, and a
 * password typed twice. The send-SMS button checks the phone, asks the pass service for a code,
 * and starts a countdown for the number of seconds the service returns. Leaving the code field
 * triggers a server check of phone plus code, with the outcome shown in an inline error label. The
 * register button checks the fields and, when configured, requires the agreement checkbox before
 * calling the service. The result goes to an optional success listener. The hosting screen must
 * forward its onPause and onResume so the countdown stops and restarts.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.RegisterCallback;
import com.baidu.waimai.pass.http.SmsCodeCallback;
import com.baidu.waimai.pass.http.ValidateRegisterSmsCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 注册UI view
 * 
 */
public class RegisterView extends LinearLayout implements OnClickListener {
    /**
     * Kept so that dialogs, toasts and the agreement page can be opened; the agreement page casts
     * it to Activity, so the view must live in an Activity context for that path.
     */
    Context                    mContext;
    private View               mRootView;
    private EditText           mEtUsername;
    private EditText           mEtNewPwd;
    private EditText           mEtConfirmNewPwd;
    /**
     * Focus changes on this field drive the server-side code check set up in initAction.
     */
    private QuickDelEditView   mEtSmsCode;
    CountDownButton            mBtnSendSms;
    private Button             mBtnRegister;
    /**
     * Inline label for the server's code-check result, hidden again whenever the code field gains
     * focus or the check is not possible.
     */
    TextView                   mTvErrorTips;
    private LinearLayout       mLlProtocol;
    private TextView           mTvProtocol;
    /**
     * Its selected state doubles as the "agreed" checkbox state, toggled on each tap and read by
     * checkUserProtocol.
     */
    ImageView                  mIvProtocol;
    private RelativeLayout     mRlOther;
    /**
     * Together with mProtocolUrl, filled by setUserProtocol; when either is empty, agreement is
     * not enforced and the link has no page to open unless a custom listener is set.
     */
    String                     mProtocolText;
    String                     mProtocolUrl;

    /**
     * Optional; when null, a successful registration only dismisses the loading dialog.
     */
    OnRegisterSuccessListener  mOnRegisterSuccessListener;
    /**
     * When set, replaces the built-in agreement web page on link taps.
     */
    OnProtocolClickListener    mOnProtocolClickListener;

    public RegisterView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Runs phone, SMS code and password-match checks in that order; && stops at the first failure,
     * so at most one of the helpers' messages (they are passed true or the context) appears per
     * tap.
     */
    private boolean checkRegister() {

        return PassUtil.isPhoneValid(mContext, mEtUsername, true) && !PassUtil.isVcodeNull(mContext, mEtSmsCode, true)
                && PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd);
    }

    /**
     * Agreement is required only when both text and URL are set; e.g. setUserProtocol("Terms", "")
     * makes this return true even if the box is unticked. On failure the toast names the agreement
     * using mProtocolText.
     */
    private boolean checkUserProtocol() {
        if (TextUtils.isEmpty(mProtocolText) || TextUtils.isEmpty(mProtocolUrl)
                || mIvProtocol.isSelected()) {
            return true;
        }
        PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol, mProtocolText));
        return false;
    }

    private void initAction() {
        mBtnSendSms.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        // Validation runs on blur rather than on each keystroke, so the server sees a completed
        // code.
        mEtSmsCode.setOnFocusListener(new QuickDelEditView.OnFocusListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Both phone and code must be non-empty; otherwise any stale error from an
                    // earlier check is cleared instead of calling the server.
                    if (checkValidateRegisterSms()) {
                        validateRegisterSms();
                    } else {
                        mTvErrorTips.setVisibility(View.GONE);
                    }
                } else {
                    // 获取焦点时候，隐藏错误提示
                    mTvErrorTips.setVisibility(View.GONE);
                }
            }
        });

        mIvProtocol.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mIvProtocol.setSelected(!mIvProtocol.isSelected());
            }
        });

        mTvProtocol.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnProtocolClickListener != null) {
                    mOnProtocolClickListener.onProtocolClick();
                } else {
                    PassWebviewActivity.show((Activity) mContext, mProtocolUrl, mProtocolText);
                }
            }
        });
    }

    /**
     * Each override is applied only when PassUIManager supplies one, so layout defaults stay
     * otherwise. Order matters: the SMS-button background is applied last and so wins over the
     * general button background for the send button.
     */
    private void initStyle() {
        if (null != PassUIManager.getInstance().getButtonBackground()) {
            mBtnRegister.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (null != PassUIManager.getInstance().getButtonTextColor()) {
            mBtnRegister.setTextColor(PassUIManager.getInstance().getButtonTextColor());
            mBtnSendSms.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        if (null != PassUIManager.getInstance().getEditTextBackground()) {
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtSmsCode.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtUsername.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
        if (null != PassUIManager.getInstance().getSmsButtonBackground()) {
            mBtnSendSms.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
        }
    }

    /**
     * Must run before initAction and initStyle, which dereference these fields.
     */
    private void initView() {
        mEtUsername = (EditText) mRootView.findViewById(R.id.et_phone);
        mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
        mEtSmsCode = (QuickDelEditView) mRootView.findViewById(R.id.et_sms_code);
        mBtnSendSms = (CountDownButton) mRootView.findViewById(R.id.btn_send_sms);
        mBtnRegister = (Button) mRootView.findViewById(R.id.btn_register);
        mTvErrorTips = (TextView) mRootView.findViewById(R.id.tv_error_tips);
        mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
        mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
        mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
        mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
    }

    /**
     * Sends phone, first password field and code; the confirm field is only used by checkRegister.
     * A loading dialog is shown first and dismissed in both callbacks. Failures surface as a toast
     * with the service's message.
     */
    private void register() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService()
                .register(PassUtil.getValue(mEtUsername), PassUtil.getValue(mEtNewPwd),
                        PassUtil.getValue(mEtSmsCode), new RegisterCallback() {

                            @Override
                            public void onFail(int reason, String msg) {
                                DialogUtil.dismissLoadingDialog();
                                PassUtil.showToast(mContext, msg);
                            }

                            @Override
                            public void onRegister(PassAccount account) {
                                DialogUtil.dismissLoadingDialog();
                                if (mOnRegisterSuccessListener != null) {
                                    mOnRegisterSuccessListener.onRegisterSuccess(account);
                                }
                            }
                        });
    }

    /**
     * Only an emptiness check on code and phone; format is left to the server call it gates.
     */
    protected boolean checkValidateRegisterSms() {
        return !PassUtil.isEditTextEmpty(mEtSmsCode) && !PassUtil.isEditTextEmpty(mEtUsername);
    }

    /**
     * 获取btnRegister
     * 
     * @return btnRegister Button
     */
    public Button getBtnRegister() {
        return mBtnRegister;
    }

    /**
     * 获取btnSendSms
     * 
     * @return btnSendSms CountDownButton
     */
    public CountDownButton getBtnSendSms() {
        return mBtnSendSms;
    }

    /**
     * 获取etConfirmNewPwd
     * 
     * @return etConfirmNewPwd EditText
     */
    public EditText getEtConfirmNewPwd() {
        return mEtConfirmNewPwd;
    }

    /**
     * 获取etNewPwd
     * 
     * @return etNewPwd EditText
     */
    public EditText getEtNewPwd() {
        return mEtNewPwd;
    }

    /**
     * 获取etSmsCode
     * 
     * @return etSmsCode QuickDelEditView
     */
    public QuickDelEditView getEtSmsCode() {
        return mEtSmsCode;
    }

    /**
     * 获取etUsername
     * 
     * @return etUsername EditText
     */
    public EditText getEtUsername() {
        return mEtUsername;
    }

    /**
     * 获取ivProtocol
     * 
     * @return ivProtocol ImageView
     */
    public ImageView getIvProtocol() {
        return mIvProtocol;
    }

    /**
     * 获取llProtocol
     * 
     * @return llProtocol LinearLayout
     */
    public LinearLayout getLlProtocol() {
        return mLlProtocol;
    }

    /**
     * 获取rlOther View
     * 
     * @return rlOther RelativeLayout
     */
    public RelativeLayout getRlOther() {
        return mRlOther;
    }

    /**
     * 获取tvErrorTips
     * 
     * @return tvErrorTips TextView
     */
    public TextView getTvErrorTips() {
        return mTvErrorTips;
    }

    /**
     * 获取tvProtocol
     * 
     * @return tvProtocol TextView
     */
    public TextView getTvProtocol() {
        return mTvProtocol;
    }

    /**
     * Called from both constructors; inflates into this view (attachToRoot via the parent
     * argument), then binds fields, listeners and styling in that required order.
     */
    public void init() {
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_register, this);
        initView();
        initAction();
        initStyle();
    }

    @Override
    public void onClick(View v) {
        // Only the send-SMS and register buttons route here; other clickable children use their
        // own listeners.
        if (v.getId() == R.id.btn_send_sms) {
            // An invalid phone stops here before any dialog or network call.
            if (!PassUtil.isPhoneValid(mContext, mEtUsername, true)) {
                return;
            }

            DialogUtil.createLoadingDialog(mContext);
            PassManager.getInstance().getService()
                    .getRegisterSms(PassUtil.getValue(mEtUsername), new SmsCodeCallback() {

                        @Override
                        public void onFail(int reason, String msg) {
                            DialogUtil.dismissLoadingDialog();
                            PassUtil.showToast(mContext, msg);
                        }

                        @Override
                        public void onCountdown(int seconds) {
                            DialogUtil.dismissLoadingDialog();
                            PassUtil.showToast(mContext, R.string.sms_vcode_send_success_tips);
                            // The countdown length comes from the service, e.g. onCountdown(60)
                            // runs the button's timer for 60 seconds.
                            mBtnSendSms.startCountDown(seconds);
                        }
                    });
        } else if (v.getId() == R.id.btn_register) {
            // Field checks run first, so the agreement toast appears only once all fields pass.
            if (checkRegister() && checkUserProtocol()) {
                register();
            }
        }
    }

    /**
     * use in onPause of its parent, like activity
     */
    public void onPause() {
        // Guarded in case the layout lacked the button and the field stayed null.
        if (mBtnSendSms != null) {
            mBtnSendSms.stopCountDown();
        }
    }

    /**
     * use in onResume of its parent, like activity
     */
    public void onResume() {
        if (mBtnSendSms != null) {
            mBtnSendSms.resumeCountDown();
        }
    }

    /**
     * 设置用户协议点击
     * 
     * @param listener
     */
    public void setOnProtocolClickListener(OnProtocolClickListener listener) {
        // Passing false makes the agreement area visible, since a custom click handler is assumed
        // to supply the agreement.
        showUserProtocol(false);
        mOnProtocolClickListener = listener;
    }

    /**
     * 设置注册成功回调
     * 
     * @param listener
     */
    public void setOnRegisterSuccessListener(OnRegisterSuccessListener listener) {
        mOnRegisterSuccessListener = listener;
    }

    /**
     * 设置用户协议相关设置
     * 
     * @param protocolText
     *            用户协议文字说明
     * @param protocolUrl
     *            用户协议url
     */
    public void setUserProtocol(String protocolText, String protocolUrl) {
        mProtocolText = protocolText;
        mProtocolUrl = protocolUrl;
        // Text or URL missing means the area is hidden (true hides, per showUserProtocol); both
        // present means it is shown.
        boolean errorProtocol = TextUtils.isEmpty(protocolText)
                || TextUtils.isEmpty(protocolUrl);
        showUserProtocol(errorProtocol);
    }

    /**
     * 显示或隐藏用户协议区域，参数为true时隐藏
     * 
     * @param show
     */
    public void showUserProtocol(boolean show) {
        // The other area and the agreement row share one visibility, following the inverted flag.
        mRlOther.setVisibility(show ? View.GONE : View.VISIBLE);
        mLlProtocol.setVisibility(show ? View.GONE : View.VISIBLE);
        // Falls back to a default agreement label when no text was configured.
        mTvProtocol.setText(TextUtils.isEmpty(mProtocolText) ? "《用户协议》" : mProtocolText);
    }

    /**
     * 验证注册短信是否输入正确
     */
    protected void validateRegisterSms() {
        // Both callbacks dismiss the loading dialog; failure shows the service message, or a fixed
        // fallback text when the message is empty.
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService()
                .validateRegisterSms(PassUtil.getValue(mEtUsername), PassUtil.getValue(mEtSmsCode), new ValidateRegisterSmsCallback() {

                            @Override
                            public void onValidateSuccess() {
                                DialogUtil.dismissLoadingDialog();
                                mTvErrorTips.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFail(int reason, String msg) {
                                DialogUtil.dismissLoadingDialog();
                                mTvErrorTips.setVisibility(View.VISIBLE);

                                if (TextUtils.isEmpty(msg)) {
                                    mTvErrorTips.setText("验证失败");
                                } else {
                                    mTvErrorTips.setText(msg);
                                }
                            }
                        });
    }

    /**
     * 注册成功回调
     * 
     */
    public interface OnRegisterSuccessListener {
        /**
         * 注册成功
         * 
         * @param account
         *            注册成功用户account
         */
        public void onRegisterSuccess(PassAccount account);
    }

    /**
     * 用户协议点击回调
     * 
     */
    public interface OnProtocolClickListener {
        /**
         * 用户协议点击
         * 
         */
        public void onProtocolClick();
    }
}
