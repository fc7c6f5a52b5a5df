package com.baidu.wallet.base.widget;

public class PopupStartRunnable implements Runnable {

	final SafeKeyBoardPopupWindow popupWindow;

	PopupStartRunnable(SafeKeyBoardPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void run() {
		// Only starts showAnimation; what follows its end is set by its listener.
		popupWindow.showAnimation.start();
	}
}
