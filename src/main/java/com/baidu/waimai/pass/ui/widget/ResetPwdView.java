/*
 * A password-reset form in which a new password is entered twice and submitted along with a reset
 * token supplied from outside. Tapping the reset button checks that both fields match. It then
 * sends the token and new password to the pass service behind a loading dialog. Success is
 * reported to an optional listener and failure as a toast.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.RetrievePwdCallback;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

/**
 * 重置密码UI
 * 
 */
public class ResetPwdView extends LinearLayout implements OnClickListener {
    Context                    mContext;
    private View               mRootView;
    private EditText           mEtNewPwd;
    private EditText           mEtConfirmNewPwd;
    private Button             mBtnReset;

    /**
     * Set through setToken and sent unchanged with the request; if setToken was never called the
     * field is still null when resetPwd runs.
     */
    private String             mToken;

    /**
     * Optional; when null a successful reset only dismisses the loading dialog.
     */
    OnResetPwdSuccessListener  mOnResetPwdSuccessListener;

    public ResetPwdView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ResetPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Only compares the two password fields; what else PassUtil checks is decided there.
     */
    private boolean checkResetPwd() {
        return PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd);
    }

    private void initAction() {
        mBtnReset.setOnClickListener(this);
    }

    /**
     * Overrides apply only when PassUIManager provides them; the SMS-button background is applied
     * last, so when present it replaces the general button background on the reset button.
     */
    private void initStyle() {
        if (null != PassUIManager.getInstance().getButtonBackground()) {
            mBtnReset.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
        }
        if (null != PassUIManager.getInstance().getButtonTextColor()) {
            mBtnReset.setTextColor(PassUIManager.getInstance().getButtonTextColor());
        }
        if (null != PassUIManager.getInstance().getEditTextBackground()) {
            mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
            mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
        }
        if (null != PassUIManager.getInstance().getSmsButtonBackground()) {
            mBtnReset.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
        }
    }

    private void initView() {
        mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
        mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
        mBtnReset = (Button) mRootView.findViewById(R.id.btn_reset);
    }

    /**
     * Sends the first password field only, since checkResetPwd has already matched it against the
     * confirm field.
     */
    private void resetPwd() {
        DialogUtil.createLoadingDialog(mContext);
        PassManager.getInstance().getService()
                .resetPwd(mToken, PassUtil.getValue(mEtNewPwd), new RetrievePwdCallback() {
                    
                            @Override
                            public void onRetrieveSuccess() {
                                DialogUtil.dismissLoadingDialog();
                                if (mOnResetPwdSuccessListener != null) {
                                    mOnResetPwdSuccessListener.onResetPwdSuccess();
                                }
                            }
                            
                            @Override
                            public void onFail(int reason, String msg) {
                                DialogUtil.dismissLoadingDialog();
                                PassUtil.showToast(mContext, msg);
                            }
                        });
    }

    /**
     * 获取btnReset
     * 
     * @return btnReset Button
     */
    public Button getBtnReset() {
        return mBtnReset;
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
     * Called from both constructors; inflates the layout into this view, then binds fields,
     * attaches the click listener and applies styling, in that order because the later steps use
     * the bound fields.
     */
    public void init() {
        mRootView = View.inflate(mContext, R.layout.wmpass_layout_reset_pwd, this);
        initView();
        initAction();
        initStyle();
    }

    @Override
    public void onClick(View v) {
        // Only mBtnReset registers this listener, so the clicked view is not inspected.
        if (checkResetPwd()) {
            resetPwd();
        }
    }

    /**
     * 设置回调
     * 
     * @param listener
     *            OnResetPwdSuccessListener
     */
    public void setOnResetPwdSuccessListener(OnResetPwdSuccessListener listener) {
        mOnResetPwdSuccessListener = listener;
    }

    /**
     * 设置resetToken
     * 
     * @param token
     *            String
     */
    public void setToken(String token) {
        // Must be called before the user taps reset for the request to carry a token.
        mToken = token;
    }

    /**
     * 密码重置成功
     * 
     */
    public interface OnResetPwdSuccessListener {
        public void onResetPwdSuccess();
    }
}
