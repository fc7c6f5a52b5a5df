/*
 * A LinearLayout holding old-password, new-password and confirm fields and a modify button. A
 * click runs checkModifyPwd and, if it passes, sends modifyPassword with the current WMUss from
 * PassManager, the weak-pass token and vcode from the setters, and the old and new passwords. The
 * outcome goes to the success listener, to a toast on failure, or to the WMUss-expire listener.
 * setVCode and setWeakPassToken are read when the request is built, so they must be called before
 * the click, or null is sent.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.ModifyPwdCallback;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;
import com.baidu.waimai.pass.ui.utils.DialogUtil;
import com.baidu.waimai.pass.ui.utils.PassUtil;

public class ModifyPwdView extends LinearLayout implements View.OnClickListener {

	/**
	 * 修改密码成功
	 */
	public interface OnModifyPwdSuccessListener {
		void onModifyPasswordSuccess();
	}

	Context mContext;
	private View mRootView;
	private EditText mEtOldPwd, mEtNewPwd, mEtConfirmNewPwd;
	private Button mBtnModify;
	private String mVCode;
	String mWeakPassToken;
	OnModifyPwdSuccessListener mOnModifyPwdSuccessListener;
	/**
	 * The listener type is declared in NormalLoginView and receives the server's expiry message.
	 */
	NormalLoginView.OnWMussExpireListener mOnWMussExpireListener;

	public ModifyPwdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public ModifyPwdView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	/**
	 * 校验旧密码已填写且两次新密码一致
	 */
	private boolean checkModifyPwd() {
		// Returns true only when the old password is filled and PassUtil.isPasswordEquals accepts
		// the new and confirm fields. An empty old password shows a toast and skips the
		// comparison.
		boolean flag = false;
		if (PassUtil.isEditTextEmpty(mEtOldPwd)) {
			PassUtil.showToast(mContext, R.string.old_pwd_null_tips);
		} else if (PassUtil.isPasswordEquals(mContext, mEtNewPwd, mEtConfirmNewPwd)) {
			flag = true;
		}

		return flag;
	}

	private void initAction() {
		mBtnModify.setOnClickListener(this);
	}

	private void initStyle() {
		if (PassUIManager.getInstance().getButtonBackground() != null) {
			mBtnModify.setBackgroundDrawable(PassUIManager.getInstance().getButtonBackground());
		}
		if (PassUIManager.getInstance().getButtonTextColor() != null) {
			mBtnModify.setTextColor(PassUIManager.getInstance().getButtonTextColor());
		}
		if (PassUIManager.getInstance().getEditTextBackground() != null) {
			mEtOldPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
			mEtConfirmNewPwd.setBackgroundDrawable(PassUIManager.getInstance().getEditTextBackground());
		}
		// Runs after the button-background step, so when both are supplied the SMS button
		// background wins.
		if (PassUIManager.getInstance().getSmsButtonBackground() != null) {
			mBtnModify.setBackgroundDrawable(PassUIManager.getInstance().getSmsButtonBackground());
		}
	}

	private void initView() {
		mEtOldPwd = (EditText) mRootView.findViewById(R.id.et_old_pwd);
		mEtNewPwd = (EditText) mRootView.findViewById(R.id.et_new_pwd);
		mEtConfirmNewPwd = (EditText) mRootView.findViewById(R.id.et_confirm_new_pwd);
		mBtnModify = (Button) mRootView.findViewById(R.id.btn_modify);
	}

	private void modifyPassword() {
		// The loading dialog is dismissed in every callback.
		DialogUtil.createLoadingDialog(mContext);
		PassManager.getInstance().getService()
				.modifyPassword(PassManager.getInstance().getWMUss(), mWeakPassToken, mVCode, PassUtil.getValue(mEtOldPwd), PassUtil.getValue(mEtNewPwd), new ModifyPwdCallback() {

					@Override
					public void onModifySuccess() {
						DialogUtil.dismissLoadingDialog();
						// Only the weak-pass token is cleared after success; mVCode keeps its
						// value.
						mWeakPassToken = "";
						if (mOnModifyPwdSuccessListener != null) {
							mOnModifyPwdSuccessListener.onModifyPasswordSuccess();
						}
					}

					@Override
					public void onFail(int statusCode, String error) {
						DialogUtil.dismissLoadingDialog();
						PassUtil.showToast(mContext, error);
					}

					@Override
					public void onWmussExpired(String error) {
						DialogUtil.dismissLoadingDialog();
						if (mOnWMussExpireListener != null)
							mOnWMussExpireListener.onWMussExpire(error);
					}
				});
	}

	public Button getBtnModify() {
		return mBtnModify;
	}

	public EditText getEtConfirmNewPwd() {
		return mEtConfirmNewPwd;
	}

	public EditText getEtNewPwd() {
		return mEtNewPwd;
	}

	public EditText getEtOldPwd() {
		return mEtOldPwd;
	}

	public void init() {
		// initView must run before initAction and initStyle, which use the fields it assigns.
		mRootView = View.inflate(mContext, R.layout.wmpass_layout_modify_pwd, this);
		initView();
		initAction();
		initStyle();
	}

	@Override
	public void onClick(View v) {
		// No view id check is needed because the button is the only view with this listener.
		if (checkModifyPwd()) {
			modifyPassword();
		}
	}
	
	/**
	 * 设置OnModifyPwdSuccessListener监听器
	 */
	public void setOnModifyPwdSuccessListener(OnModifyPwdSuccessListener listener) {
		mOnModifyPwdSuccessListener = listener;
	}

	/**
	 * 设置OnWMussExpireListener监听器
	 */
	public void setOnWMussExpireListener(NormalLoginView.OnWMussExpireListener listener) {
		mOnWMussExpireListener = listener;
	}
	
	/**
	 * 设置vcode
	 */
	public void setVCode(String vCode) {
		// Stored and sent with the next modifyPassword request.
		mVCode = vCode;
	}
	
	/**
	 * 设置Weak Pass Token 
	 */
	public void setWeakPassToken(String weakPassToken) {
		// Stored and sent with the next request; cleared to an empty string after a successful
		// change.
		mWeakPassToken = weakPassToken;
	}

}
