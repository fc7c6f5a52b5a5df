package com.baidu.wallet.base.widget;

public class KeyBoardShowRetryRunnable implements Runnable {
	final KeyBoardShowRunnable parent;

	KeyBoardShowRetryRunnable(KeyBoardShowRunnable keyBoardShowRunnable) {
		this.parent = keyBoardShowRunnable;
	}

	@Override
	public void run() {
		// Single retry: if still not ready, nothing happens and nothing further is posted.
		if (parent.keyBoardUtil.mPopupWindow != null && parent.keyBoardUtil.mPopupWindow.isShowing()) {
			if (parent.keyBoardUtil.scrollView.hasWindowFocus()) {
				parent.keyBoardUtil.scrollForKeyBoard();
			}
		}
	}
}
