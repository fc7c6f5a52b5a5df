package com.baidu.waimai.pass.ui.activity;

import android.widget.Toast;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.widget.RegisterView;

public class PassRegisterActivity$1 implements RegisterView.OnRegisterSuccessListener {

	final PassRegisterActivity this$0;

	PassRegisterActivity$1(PassRegisterActivity activity) {
		this$0 = activity;
	}

	/**
	 * The account argument is not used here. Success only shows a short toast and closes the
	 * screen.
	 */
	public void onRegisterSuccess(PassAccount account) {
		Toast.makeText(this$0, "\u6CE8\u518C\u6210\u529F", 0).show();
		this$0.finish();
	}
}
