/*
 * Shared helpers built on the application object from RiderCashierManager: JSON serialization
 * through one static Gson, resource lookups, the connectivity check, toasts routed through the
 * ToastHelper singleton, and running a Runnable while catching anything it throws.
 */
package com.baidu.waimai.cashier.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.baidu.waimai.cashier.R;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.google.gson.Gson;

/**
*通用的工具类
*/
public class Util {

	private static final Gson GSON = new Gson();

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}

	public static boolean isNetworkConnected() {
		return NetworkUtil.isNetworkConnected(RiderCashierManager.getApplication());
	}

	public static boolean isEmpty(CharSequence str) {
		return TextUtils.isEmpty(str);
	}

	public static String getString(int id) {
		return getResources() != null ? getResources().getString(id) : "";
	}

	public static int getColor(int id) {
		// Falls back to opaque white when resources are unavailable.
		return getResources() != null ? getResources().getColor(id) : 0xffffffff;
	}

	public static Resources getResources() {
		return RiderCashierManager.getApplication().getResources();
	}

	public static void showToast(String text) {
		ToastHelper.getInstance().showShortToast(text);
	}

	public static void showErrorToast() {
		showErrorToast("");
	}

	public static void showErrorToast(String text) {
		if (!isEmpty(text)) {
			showToast(text);
		} else {
			// With no text, the message depends on connectivity: network_error when a network is
			// connected, no_network otherwise.
			int id = isNetworkConnected() ? R.string.network_error : R.string.no_network;
			showToast(String.valueOf(RiderCashierManager.getApplication().getText(id)));
		}
	}

	public static void runSafe(final Runnable runnable) {
		runSafe(runnable, new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	/**
	 * Catches every Throwable, including Errors, prints it and then runs exceptionHandler. An
	 * exception thrown by the handler itself propagates, and a null runnable does nothing.
	 */
	public static void runSafe(final Runnable runnable, final Runnable exceptionHandler) {
		if (runnable != null) {
			try {
				runnable.run();
			} catch (Throwable t) {
				t.printStackTrace();
				if (exceptionHandler != null) {
					exceptionHandler.run();
				}
			}
		}
	}
	
}
