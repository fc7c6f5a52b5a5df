/*
 * Runs automatic login when the screen resumes and passes its outcome on through listener objects
 * defined elsewhere. onActivityCreated sets up the account manager, a static handler and the login
 * helper. onResume registers the listeners and starts the helper when the fragment is enabled and
 * the network is up, and onPause removes those listeners. The static notifyLoginResult and the
 * static helpers let other classes reach the current instance.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.login.AccountListener;
import com.baidu.lbs.login.AccountManager;
import com.baidu.lbs.login.AutoLoginHelper;
import com.baidu.lbs.login.AutoLoginListener;
import com.baidu.lbs.net.type.CheckNewVersionContent;
import com.baidu.lbs.util.NetworkUtils;
import com.baidu.lbs.util.ToastUtils;
import com.baidu.mobstat.StatService;

public class AutoLoginFragment extends BaseFragment {

	Context context;
	AccountManager loginManager;
	private View rootView;
	private AutoLoginHelper autoLoginHelper = null;
	static Handler mainHandler = new Handler();
	long loginStartTime = 0;
	long pendingTime = 0;
	CheckNewVersionContent newVersionContent;
	/**
	 * Static so notifyLoginResult can reach it without an instance; each onActivityCreated
	 * replaces it, so messages go to the newest fragment.
	 */
	private static AutoLoginHandler autoLoginHandler = null;

	/**
	 * Does nothing before the first onActivityCreated, while the handler is still null.
	 */
	public static void notifyLoginResult() {
		if (autoLoginHandler != null) {
			autoLoginHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = DuApp.getAppContext();
		loginManager = AccountManager.getInstance();
		autoLoginHandler = new AutoLoginHandler(this);
		if (getActivity() != null) {
			autoLoginHelper = new AutoLoginHelper(getActivity(), true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_login_auto, null);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending timeout and any queued handler messages so none of them run against a
		// destroyed fragment.
		mainHandler.removeCallbacks(timeoutRunnable);
		autoLoginHandler.removeCallbacksAndMessages(null);
	}

	Runnable timeoutRunnable = new AutoLoginRunnable(this);

	@Override
	public void onPause() {
		super.onPause();
		// Listeners are added in onResume and removed here, so callbacks arrive only while the
		// fragment is resumed.
		loginManager.removeListener(loginStateListener);
		autoLoginHelper.removeListener(autoLoginListener);
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		loginManager.addListener(loginStateListener);
		autoLoginHelper.addListener(autoLoginListener);
		StatService.onResume(this);

		if (isEnabled()) {
			if (NetworkUtils.isConnected(DuApp.getAppContext())) {
				autoLoginHelper.startAutoLogin();
				// The start time is taken right after the login begins; without a connection only
				// a toast shows and no attempt starts.
				loginStartTime = System.currentTimeMillis();
			} else {
				ToastUtils.show(R.string.network_not_connected);
			}
		}
	}

	private AccountListener loginStateListener = new AutoLoginAccountListener(this);

	private AutoLoginListener autoLoginListener = new AutoLoginResultListener(this);

	static void cancelLoginIfEnabled(AutoLoginFragment fragment) {
		if (fragment.isEnabled()) {
			fragment.loginManager.cancelLogin();
		}
	}

	static void startHomeActivity(AutoLoginFragment fragment) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, HomeActivity.class);
		fragment.startActivity(intent);
	}
}
