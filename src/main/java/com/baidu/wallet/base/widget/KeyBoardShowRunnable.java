package com.baidu.wallet.base.widget;

import android.os.Handler;

public class KeyBoardShowRunnable implements Runnable {
	final SafeKeyBoardUtil keyBoardUtil;

	KeyBoardShowRunnable(SafeKeyBoardUtil keyBoardUtil) {
		this.keyBoardUtil = keyBoardUtil;
	}

	@Override
	public void run() {
		// Needs both a showing popup and window focus. The retry runs once, 150 ms later.
		if (keyBoardUtil.mPopupWindow != null && keyBoardUtil.mPopupWindow.isShowing()
				&& keyBoardUtil.scrollView.hasWindowFocus()) {
			keyBoardUtil.scrollForKeyBoard();
		} else {
			// not ready yet, try once more a little later
			new Handler().postDelayed(new KeyBoardShowRetryRunnable(this), 150);
		}
	}
}
