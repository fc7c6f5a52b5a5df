package com.baidu.waimai.pass.ui.activity;

import android.widget.Toast;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;

public class PassModifyPhoneActivity$2 implements NormalLoginView.OnWMussExpireListener {

	final PassModifyPhoneActivity this$0;

	PassModifyPhoneActivity$2(PassModifyPhoneActivity activity) {
		this$0 = activity;
	}

	/**
	 * Shows the given message as a short toast, clears PassManager's cache, then closes this
	 * screen.
	 */
	public void onWMussExpire(String msg) {
		Toast.makeText(this$0, msg, 0).show();
		PassManager.getInstance().clearCache();
		this$0.finish();
	}
}
