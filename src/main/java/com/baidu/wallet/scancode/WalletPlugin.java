/*
 * Drives the flow that ends on the payment-code screen. onCreate starts a background time sync,
 * then either opens ShowCodeActivity at once, when ScanCodeHelper reports no missing token, or
 * requests pay-type info. Each request method runs a bean whose result goes to a small callback
 * class, and that class calls back in here for the next step. The steps run pay type, then user
 * info, password check or setup, card binding and scan init as needed, then the OTP key and the
 * code screen. The isActive flag decides whether closing also cancels the registered scan
 * callback.
 */
package com.baidu.wallet.scancode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.android.pay.ScanCodeCallBack;
import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.stastics.StatServiceEvent;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.plugins.pluginfake.Plugin;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.PassUtil;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.beans.UserInfoBean;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.scancode.utils.ScanCodeHelper;
import com.baidu.wallet.scancode.beans.GetPayTypeInfoBean;
import com.baidu.wallet.scancode.beans.ScanCodeBean;
import com.baidu.wallet.scancode.beans.ScanCodeBeanFactory;
import com.baidu.wallet.scancode.beans.ScanCodeInitBean;
import com.baidu.wallet.scancode.ui.ShowCodeActivity;

public final class WalletPlugin extends Plugin{
    private static final String TAG = WalletPlugin.class.getSimpleName();
	
	/**
	 * Passed through checkPwdActivity to PwdCheckListener, which chooses the next request from
	 * them.
	 */
	static int ACTION_USER_INFO = 1;
	static int ACTION_BIND_CARD = 2;
	static int ACTION_SCAN = 3;

	/**
	 * Set from the pay-type response and sent to the code screen when the OTP-key request fails;
	 * empty until then.
	 */
	String payCode = "";
	
	/**
	 * Created in onCreate; it receives TimeThread's message and runs the toast runnables the
	 * callbacks post.
	 */
	Handler handler;
	/**
	 * The bundle key and message tag shared by TimeThread and TimeHandler.
	 */
	String timeKey = "synTime";
	int MSG_TIME = 0;
	
	
	/**
	 * Both beans are created on first use and reused, with a new callback set before each run;
	 * requestScanInit instead builds a new bean every time.
	 */
	private GetPayTypeInfoBean payTypeBean;
	private ScanCodeBean scanCodeBean;

	/**
	 * 用户基本信息
	 */
	private UserInfoBean userInfoBean;

	/**
	 * 有Token和没有Token埋点事件
	 */
	private final String tokenPresentEvent = "hasToken";
	private final String tokenAbsentEvent = "noToken";
	
	
	/**
	 * Chooses the feedback by code. 5003 toasts the login prompt, logs the account out and reports
	 * the code to BaiduWallet. -2, -3 and -4 toast the generic data-failure string, and -8 toasts
	 * the no-network string. Any other code except the two normalizing ones toasts the message as
	 * given.
	 */
	void showError(final int code, final String message) {
		if (code == 5003) {
			GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(),
					"wallet_base_please_login"));
			AccountManager.getInstance(getActivity()).logout();
			BaiduWallet.getInstance().handlerWalletError(
					5003);
		} else if (code == -2) {
			GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(),
					"fp_get_data_fail"));
		} else if (code == -3) {
			GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(),
					"fp_get_data_fail"));
		} else if (code == -4) {
			GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(),
					"fp_get_data_fail"));
		} else if (code == -8) {
			GlobalUtils.toast(getActivity(), ResUtils.getString(getActivity(),
					"ebpay_no_network"));
		} else if (code == 100035
				|| code == 100036) {
			// For example, 100036 gives type 2 and 100035 gives type 1; PassNormalizeCallback then
			// retries requestPayType or finishes.
			int type = code == 100036 ? 2
					: 1;
			PassUtil.passNormalized(getActivity(), message, type,
					new PassNormalizeCallback(this));
		} else {
			GlobalUtils.toast(getActivity(), message);
		}
	}
	
	/**
	 * Opens ShowCodeActivity with the given barcode, then closes this plugin without reporting a
	 * cancel.
	 */
	void startShowCode(Context context, String payCode) {
		Intent intent = new Intent();
		intent.putExtra("barcode", payCode);
		intent.setClass(context, ShowCodeActivity.class);
		// Inside this branch isScanCodePlugin is false, so the load flag is always 2; when the
		// flag is true no load-flag extra is added.
		if (!BeanConstants.isScanCodePlugin) {
			intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
					BeanConstants.isScanCodePlugin ? 0
							: 2);
		}
		startActivity(intent);
		// Cleared before finishing so that cancelScanCallback leaves the registered scan callback
		// in place when handing off to the code screen.
		isActive = false;
		finishWithoutAnim();
	}
	
	final void requestOtpKey() {
		// The dialog shown here is dismissed by OtpKeyCallback on either outcome.
		GlobalUtils.safeShowDialog(getActivity(), 0, "");
		if (scanCodeBean == null) {
			scanCodeBean = (ScanCodeBean) ScanCodeBeanFactory.getInstance().getBean(getActivity(),
					53255, TAG);
		}
		scanCodeBean.setResponseCallback(new OtpKeyCallback(this));
		scanCodeBean.execBean();
	}	
	
	final void requestPayType() {
		GlobalUtils.safeShowDialog(getActivity(), 0, "");
		if (payTypeBean == null) {
			payTypeBean = (GetPayTypeInfoBean) ScanCodeBeanFactory.getInstance()
				.getBean(getActivity(), 53250, TAG);
		}
		// Every call resets the parameters and the callback, so a retry after normalizing reuses
		// the same bean with a fresh callback.
		payTypeBean.setBeanParams("0", null, null, 53253);
		payTypeBean.setResponseCallback(new PayTypeCallback(this));
		payTypeBean.execBean();
	}
	
	/**
	 * Called once user info is stored. With a mobile password cached, the user confirms it and a
	 * card is then bound; without one, the user sets a password and BindCardPwdCallback goes on to
	 * scan init.
	 */
	final void verifyPassword() {
		if (PayDataCache.getInstance().hasMobilePwd()) {
			checkPwdActivity(getActivity(), ACTION_BIND_CARD );
		} else {
			setupPassword();
		}
	}
	
	final void bindCard() {
		BaiduPay.getInstance().doBindCard(getActivity(), new BindCardCallback(this));
	}
	
    private void setupPassword() {
        PasswordController.getPassWordInstance().setPasswdByUser(getActivity(), new BindCardPwdCallback(this));
    }	

	/**
	 * 获取用户基本信息
	 */
	final void requestUserInfo() {
		if ( null == userInfoBean ) {
			userInfoBean = (UserInfoBean) PayBeanFactory.getInstance().getBean(getActivity(),
                    6, TAG);
		}
		userInfoBean.setResponseCallback(new UserInfoCallback(this));
		userInfoBean.execBean();
	}	
    
    /**
     * Reached after a password check, card binding or password setup; on success ScanInitCallback
     * requests the OTP key.
     */
    final void requestScanInit() {
        GlobalUtils.safeShowDialog(getActivity(), 0, "");
        ScanCodeInitBean bean = (ScanCodeInitBean) ScanCodeBeanFactory.getInstance().getBean(getActivity(),
                53249, TAG);
        bean.setResponseCallback(new ScanInitCallback(this));
        bean.execBean();        
        
        
    }	
    
    /**
     * Cancels at most once: after onCancel the callback is unregistered and isActive cleared, and
     * nothing happens if startShowCode has already cleared isActive.
     */
    private void cancelScanCallback() {
        ScanCodeCallBack callback = BaiduPay.getInstance().getScanCallback();
        if (callback != null && isActive) {
            callback.onCancel();
            BaiduPay.getInstance().setScanCallback(null);
            isActive = false;
        }
    }  

	/**
	 * 检验密码操作
	 */
	public final void checkPwdActivity(final Context context, final int pwdAction) {
	    // The listener keeps pwdAction so that a successful check can pick the next step.
	    PasswordController.getPassWordInstance().checkPwd(context, "from_b_sao_c_type",
	            new PwdCheckListener(this, pwdAction));
	}

	/**
	 * @Fields isActive: flag is show code Activity is active
	 */
	private boolean isActive = true;

	/** 
	 * @Title: finish 
	 * @Description: 在界面被终结的时候，去把订单派发取消回调下掉
	 */
	@Override
	public final void finish() {
		// Both finish variants call cancelScanCallback after the base finish, so closing while
		// still active reports a cancel to any registered scan callback.
		super.finish();

		cancelScanCallback();
	}
	
    /** 
     * @Title: finishWithoutAnim 
     * @Description: 在界面被终结的时候且没有动画效果，去把订单派发取消回调下掉
     */
    @Override
    public final void finishWithoutAnim() {
        super.finishWithoutAnim();
        cancelScanCallback();
    }    
	
    /** 
     * @Title: onCreate 
     * @Description: 百度钱包手机支付条码
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // Reset on each create, so that a later close can cancel again.
        isActive = true;
        // The handler must exist before TimeThread starts, because the thread sends its message to
        // it.
        handler = new TimeHandler(this);
        new TimeThread(this).start(); 

        //没有Wallet Token的用户
        if (ScanCodeHelper.isTokenMissing(getActivity())) {
            PayStatisticsUtil.onEvent(getActivity(), StatServiceEvent.ENTER_SHOWCODE_ACTIVITY, "", tokenAbsentEvent);

            requestPayType();
            
        } else {
            PayStatisticsUtil.onEvent(getActivity(), StatServiceEvent.ENTER_SHOWCODE_ACTIVITY, "", tokenPresentEvent);
            startShowCode(getActivity(), "");//跳到ShowCodeActivity
        }        
      
    }

    /** 
     * @Title: onDestroy 
     * @Description: 百度钱包手机支付条码
     */
    @Override
    public final void onDestroy() {
        // Drops the beans registered under TAG before the base teardown.
        BeanManager.getInstance().removeAllBeans(TAG);
        super.onDestroy();
    }
       	
}
