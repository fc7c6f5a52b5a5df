package com.baidu.wallet.base.widget;

import android.view.View;

public class PopupFocusListener implements View.OnFocusChangeListener {
	final SafeKeyBoardPopupWindow popupWindow;

	PopupFocusListener(SafeKeyBoardPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	/**
	 * Does nothing on focus change, in either direction.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}
}
