package com.baidu.wallet.base.widget;

import android.view.KeyEvent;
import android.view.View;

public class SafeKeyBoardKeyListener implements View.OnKeyListener {
	final SafeKeyBoardEditText editText;

	SafeKeyBoardKeyListener(SafeKeyBoardEditText editText) {
		this.editText = editText;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back on key down closes an open custom keyboard and consumes the event. In every other
		// case back passes on.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (editText.useSafeKeyBoard) {
					if (null != editText.keyBoardUtil && editText.keyBoardUtil.isPopupWindowShowing()) {
						editText.keyBoardUtil.dismissKeyBoard(editText);
						return true;
					}
				}
			}
		}
		return false;
	}
}
