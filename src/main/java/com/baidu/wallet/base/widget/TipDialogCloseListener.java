package com.baidu.wallet.base.widget;

import android.view.View;

public class TipDialogCloseListener implements View.OnClickListener {
	final BaseTipDialog dialog;

	TipDialogCloseListener(BaseTipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		// Same effect as the dismiss listener: only dismisses.
		dialog.dismiss();
	}
}
