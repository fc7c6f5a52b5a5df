/*
 * Final step of a phone registration: collects a new password twice plus an optional
 * user-agreement checkbox, and submits them with the phone number and SMS code supplied earlier
 * through setPhoneAndSmscode. A register click must pass the password check and then the agreement
 * check before register() calls PassManager's service behind a loading dialog. Failures are shown
 * as a toast, and success goes to the registered listener. setUserProtocol and
 * setOnProtocolClickListener decide whether the agreement row shows; tapping its text either calls
 * the listener or opens the agreement URL in a web view.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.RegisterCallback;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.activity.PassWebviewActivity;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

public class RegiestConfirmView extends LinearLayout implements View.OnClickListener {
    Context mContext;
    //确认密码
    private EditText mEtConfirmNewPwd;
    //注册按钮
    private Button mBtnRegister;
    //输入新密码
    private EditText mEtNewPwd;

    private RelativeLayout mRlOther;
    //用户协议
    private LinearLayout mLlProtocol;
    private TextView mTvProtocol;
    private View mRootView;
    /**
     * Acts as the agreement checkbox: its selected state flips on each tap and is read by
     * checkUserProtocol.
     */
    ImageView mIvProtocol;
    String mProtocolText;
    String mProtocolUrl;
    /**
     * Null until setPhoneAndSmscode is called; register() sends them as they are.
     */
    private String mPhoneStr;
    private String mSmsCodeStr;
    OnRegisterSuccessListener mOnRegisterSuccessListener;
    OnProtocolClickListener mOnProtocolClickListener;

    public RegiestConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RegiestConfirmView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * 检查密码，判空和判断密码是否一致
     */
    private boolean checkRegister() {
        // Delegates the emptiness and match checks of both password fields to PassUtil.
        return PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd);
    }

    /**
     * 有用户协议但是没有选中，给提示
     */
    private boolean checkUserProtocol() {
        // The agreement is enforced only when both its text and URL are non-empty. With text and
        // URL set but the box unselected, a toast naming the agreement is shown and registration
        // stops; if either value is empty, the check passes.
        if (!TextUtils.isEmpty(mProtocolText)
                && !TextUtils.isEmpty(mProtocolUrl) && !mIvProtocol.isSelected()) {
            PassUtil.showToast(mContext, mContext.getString(R.string.please_select_user_protocol, mProtocolText));
            return false;
        }
        return true;
    }

    private void initAction() {
        mBtnRegister.setOnClickListener(this);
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
                    // With no listener, the context is cast to Activity, so this view must be
                    // created from an Activity context for this tap to work.
                    PassWebviewActivity.show((Activity) mContext, mProtocolUrl, mProtocolText);
                }
            }
        });
    }

    private void initStyle() {
        // 注册按钮背景
        if (PassUIManager.getInstance().getButtonBackground() != null) {
            mBtnRegister.setBackgroundDrawable(PassUIManager.getInstance()
                    .getButtonBackground());
        }
        // 注册Button字体颜色
        if (PassUIManager.getInstance().getButtonTextColor() != null) {
            mBtnRegister.setTextColor(PassUIManager.getInstance()
                    .getButtonTextColor());
        }
        // 修改EditText背景
        if (PassUIManager.getInstance().getEditTextBackground() != null) {
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance()
                    .getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager
                    .getInstance().getEditTextBackground());
        }
    }

    private void initView() {
        mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);

        mBtnRegister = (Button) mRootView.findViewById(R.id.btn_register);
        //注册和用户协议布局
        mRlOther = (RelativeLayout) mRootView.findViewById(R.id.rl_other);
        mLlProtocol = (LinearLayout) mRootView.findViewById(R.id.ll_protocol);
        mTvProtocol = (TextView) mRootView.findViewById(R.id.tv_protocol);
        mIvProtocol = (ImageView) mRootView.findViewById(R.id.iv_protocol);
    }

    /**
     * 执行注册 请求
     */
    private void register() {
        // The dialog opened here is dismissed in both callbacks, on failure and on success.
        DialogUtil.createLoadingDialog(mContext);
        // The password is read from the field at submit time; the phone number and code come from
        // setPhoneAndSmscode.
        PassManager.getInstance().getService().register(mPhoneStr, PassUtil.getValue(mEtNewPwd),
                mSmsCodeStr, new RegisterCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        DialogUtil.dismissLoadingDialog();
                        PassUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onRegister(PassAccount passAccount) {
                        DialogUtil.dismissLoadingDialog();
                        if (mOnRegisterSuccessListener != null) {
                            mOnRegisterSuccessListener.onRegisterSuccess(passAccount);
                        }
                    }
                });
    }

    public Button getBtnRegister() {
        return mBtnRegister;
    }

    public EditText getEtConfirmNewPwd() {
        return mEtConfirmNewPwd;
    }

    public EditText getEtNewPwd() {
        return mEtNewPwd;
    }

    public ImageView getIvProtocol() {
        return mIvProtocol;
    }

    public LinearLayout getLlProtocol() {
        return mLlProtocol;
    }

    public RelativeLayout getRlOther() {
        return mRlOther;
    }

    public TextView getTvProtocol() {
        return mTvProtocol;
    }

    public void init() {
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_register_confirm_view, this);

        initView();
        initAction();
        initStyle();
    }

    @Override
    public void onClick(View v) {
        //点击了注册按钮
        if (v.getId() == R.id.btn_register && checkRegister() && checkUserProtocol()) {
            register();
        }
    }

    public void setOnProtocolClickListener(OnProtocolClickListener mOnProtocolClickListener) {
        // Shows the agreement row even without a URL, so its text can be tapped to reach this
        // listener. The checkbox is still enforced only when both text and URL are set, and a
        // later setUserProtocol call with an empty value hides the row again.
        showUserProtocol(false);
        this.mOnProtocolClickListener = mOnProtocolClickListener;
    }

    public void setOnRegisterSuccessListener(OnRegisterSuccessListener mOnRegisterSuccessListener) {
        this.mOnRegisterSuccessListener = mOnRegisterSuccessListener;
    }

    /**
     * 传过来的值注册的时候用
     */
    public void setPhoneAndSmscode(String phoneStr, String smsCodeStr) {
        this.mPhoneStr = phoneStr;
        this.mSmsCodeStr = smsCodeStr;
    }

    /**
     * 用户协议
     */
    public void setUserProtocol(String protocolText, String protocolUrl) {
        this.mProtocolText = protocolText;
        this.mProtocolUrl = protocolUrl;

        // The row hides when either value is empty: text set with a null URL gives hide = true, so
        // both layouts go GONE.
        showUserProtocol(TextUtils.isEmpty(protocolText)
                || TextUtils.isEmpty(protocolUrl));
    }

    /**
     * 显示用户协议布局
     * @param hide 是否隐藏注册其他布局和用户协议布局
     */
    public void showUserProtocol(boolean hide) {
        mRlOther.setVisibility(hide ? GONE : VISIBLE);
        mLlProtocol.setVisibility(hide ? GONE : VISIBLE);
        // The label is refreshed on every call and falls back to a fixed default when no agreement
        // text is set.
        mTvProtocol.setText(TextUtils.isEmpty(mProtocolText) ? "《用户协议》" : mProtocolText);
    }

    /**
     * 用户协议被点击
     */
    public interface OnProtocolClickListener {
        void onProtocolClick();
    }

    /**
     * 注册成功
     */
    public interface OnRegisterSuccessListener {
        void onRegisterSuccess(PassAccount pa);
    }
}
