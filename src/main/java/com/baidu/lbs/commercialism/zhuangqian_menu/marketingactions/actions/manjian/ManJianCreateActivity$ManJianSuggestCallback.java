package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.ManJianSuggestInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * Receives the suggestion data that the form needs before it can be filled in.
 */
public class ManJianCreateActivity$ManJianSuggestCallback extends
		NetCallback<ManJianSuggestInfo> {

	public static ChangeQuickRedirect changeQuickRedirect;

	final ManJianCreateActivity activity;

	/* package */ManJianCreateActivity$ManJianSuggestCallback(
			ManJianCreateActivity manjiancreateactivity) {
		this.activity = manjiancreateactivity;
	}

	public void onRequestSuccess(int statusCode, String msg,
			ManJianSuggestInfo data) {
		if (PatchProxy.isSupport(new Object[] { new Integer(statusCode), msg,
				data }, this, changeQuickRedirect, false, 4275, new Class[] {
				Integer.TYPE, String.class, ManJianSuggestInfo.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(statusCode),
					msg, data }, this, changeQuickRedirect, false, 4275,
					new Class[] { Integer.TYPE, String.class,
							ManJianSuggestInfo.class }, Void.TYPE);
			return;
		}
		// The data must be stored before init, because init reads mCouponSuggest.
		activity.mCouponSuggest = data;
		activity.refreshScrollview(false);
		activity.init();
	}

	public void onRequestFailure(int statusCode, String msg,
			ManJianSuggestInfo data) {
		if (PatchProxy.isSupport(new Object[] { new Integer(statusCode), msg,
				data }, this, changeQuickRedirect, false, 4276, new Class[] {
				Integer.TYPE, String.class, ManJianSuggestInfo.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Integer(statusCode),
					msg, data }, this, changeQuickRedirect, false, 4276,
					new Class[] { Integer.TYPE, String.class,
							ManJianSuggestInfo.class }, Void.TYPE);
			return;
		}
		super.onRequestFailure(statusCode, msg, data);
		// -409 starts a re-login through LoginManager. The retry view is still enabled below.
		if (statusCode == -409) {
			LoginManager.getInstance().cookieExpiredRelogin(activity);
			Log.e("cookieExpiredRelogin", "ManJianSuggestCallback");
		}
		// On both failure paths, the retry listener set in createContentView calls refreshData
		// again.
		activity.refreshScrollview(true);
	}

	public void onCallFailure(Call call, IOException e) {
		if (PatchProxy.isSupport(new Object[] { call, e }, this,
				changeQuickRedirect, false, 4277, new Class[] { Call.class,
						IOException.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { call, e }, this,
					changeQuickRedirect, false, 4277, new Class[] { Call.class,
							IOException.class }, Void.TYPE);
			return;
		}
		super.onCallFailure(call, e);
		activity.refreshScrollview(true);
	}
}
