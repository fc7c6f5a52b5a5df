package com.baidu.waimai.pass.ui.activity;

import android.widget.Toast;

import com.baidu.waimai.pass.ui.widget.ModifyPhoneView;

public class PassModifyPhoneActivity$1 implements ModifyPhoneView.OnModifyPhoneSuccessListener {

	final PassModifyPhoneActivity this$0;

	PassModifyPhoneActivity$1(PassModifyPhoneActivity activity) {
		this$0 = activity;
	}

	/**
	 * Duration 0 is Toast.LENGTH_SHORT. The toast stays on screen after finish() closes this
	 * screen.
	 */
	public void onModifyPhoneSuccess() {
		Toast.makeText(this$0, "\u7ED1\u5B9A\u624B\u673A\u6210\u529F", 0).show();
		this$0.finish();
	}
}
