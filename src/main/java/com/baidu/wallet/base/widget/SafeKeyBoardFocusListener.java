package com.baidu.wallet.base.widget;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class SafeKeyBoardFocusListener implements View.OnFocusChangeListener {
	final SafeKeyBoardEditText editText;

	SafeKeyBoardFocusListener(SafeKeyBoardEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On focus loss, the keyboard closes unless isAlwaysShow is set: the custom one if
		// present, else the system IME.
		if (!hasFocus) {
			if (!editText.isAlwaysShow) {
				if (null != editText.keyBoardUtil) {
					editText.keyBoardUtil.dismissKeyBoard(editText);
				} else {
					GlobalUtils.hideInputMethod(editText.context, editText);
				}
			}
		} else {
			if (editText.useSafeKeyBoard) {
				// The system input method is hidden before the custom keyboard is shown.
				GlobalUtils.hideInputMethod(editText.context, editText);
				// Shows only when the window has focus and the popup is not already up.
				if (null != editText.keyBoardUtil && editText.keyBoardUtil.hasWindowFocus()
						&& !editText.keyBoardUtil.isPopupWindowShowing()) {
					editText.keyBoardUtil.showKeyBoard(editText.scrollView, editText, editText.visibleView);
				}
			}
		}
		// The extra listener is told in every case, after the keyboard handling.
		if (null != editText.myFocusChangeListener) {
			editText.myFocusChangeListener.onMyFocusChange(v, hasFocus);
		}
	}
}
