package com.baidu.waimai.pass.ui.activity;

import android.widget.Toast;

import com.baidu.waimai.pass.ui.widget.ModifyPwdView;

public class PassModifyPwdActivity$2 implements ModifyPwdView.OnModifyPwdSuccessListener {

	final PassModifyPwdActivity this$0;

	PassModifyPwdActivity$2(PassModifyPwdActivity activity) {
		this$0 = activity;
	}

	/**
	 * Duration 0 is Toast.LENGTH_SHORT. The toast stays visible after finish() closes this screen.
	 */
	public void onModifyPasswordSuccess() {
		Toast.makeText(this$0, "\u4FEE\u6539\u5BC6\u7801\u6210\u529F", 0).show();
		this$0.finish();
	}
}
