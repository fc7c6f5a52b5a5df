package com.baidu.waimai.pass.ui.activity;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.utils.PassUtil;
import com.baidu.waimai.pass.ui.widget.SmsLoginView;

public class PassSmsLoginActivity$1 implements SmsLoginView.OnSmsLoginSuccessListener {

	final PassSmsLoginActivity this$0;

	PassSmsLoginActivity$1(PassSmsLoginActivity activity) {
		this$0 = activity;
	}

	/**
	 * The account argument is ignored. PassUtil.showToast uses the short duration, and then the
	 * screen closes.
	 */
	public void onSmsLoginSuccess(PassAccount account) {
		PassUtil.showToast(this$0, "\u767B\u9646\u6210\u529F");
		this$0.finish();
	}
}
