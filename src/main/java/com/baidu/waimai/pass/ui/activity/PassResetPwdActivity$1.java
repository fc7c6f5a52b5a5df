package com.baidu.waimai.pass.ui.activity;

import android.widget.Toast;

import com.baidu.waimai.pass.ui.widget.ResetPwdView;

public class PassResetPwdActivity$1 implements ResetPwdView.OnResetPwdSuccessListener {

	final PassResetPwdActivity this$0;

	PassResetPwdActivity$1(PassResetPwdActivity activity) {
		this$0 = activity;
	}

	/**
	 * Duration 0 is Toast.LENGTH_SHORT. The toast remains visible after finish().
	 */
	public void onResetPwdSuccess() {
		Toast.makeText(this$0, "\u91CD\u7F6E\u5BC6\u7801\u6210\u529F", 0).show();
		this$0.finish();
	}
}
