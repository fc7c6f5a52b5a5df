/*
 * Continues after the account-normalizing step that WalletPlugin.showError starts for codes 100035
 * and 100036.
 */
package com.baidu.wallet.scancode;

import android.content.Context;

import com.baidu.wallet.core.utils.PassUtil.PassNormalize;

import java.util.Map;

public class PassNormalizeCallback extends PassNormalize {
	PassNormalizeCallback(WalletPlugin plugin) {
		this.plugin = plugin;
	}

	final WalletPlugin plugin;

	@Override
	public boolean onNormalize(Context context, int retCode, Map params) {
		boolean ret = super.onNormalize(context, retCode, params);
		if (ret) {
			plugin.requestPayType();
		} else {
			plugin.finish();
		}
		// Returns false whatever the outcome; the result is acted on above, where success retries
		// the pay-type request and failure closes the plugin.
		return false;
	}
}
