package com.baidu.wallet.base.widget;

import android.view.View;

public class TipDialogDismissListener implements View.OnClickListener {
	final BaseTipDialog dialog;

	TipDialogDismissListener(BaseTipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		// Any click on the view only dismisses the dialog.
		dialog.dismiss();
	}
}
