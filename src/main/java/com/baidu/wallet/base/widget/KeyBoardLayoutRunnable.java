package com.baidu.wallet.base.widget;

public class KeyBoardLayoutRunnable implements Runnable {
	final SafeKeyBoardUtil keyBoardUtil;

	KeyBoardLayoutRunnable(SafeKeyBoardUtil keyBoardUtil) {
		this.keyBoardUtil = keyBoardUtil;
	}

	@Override
	public void run() {
		// scroll by the part of the anchor view that the keyboard would cover
		int location[] = new int[2];
		keyBoardUtil.anchorView.getLocationOnScreen(location);
		// Example: an anchor bottom at 1500 on a 1920 screen with an 800 keyboard and a gap of 20
		// gives 1500 - 1120 + 20 = 400 to scroll. A result of zero or less scrolls nothing.
		keyBoardUtil.scrollDistance = location[1] + keyBoardUtil.anchorView.getHeight()
				- (keyBoardUtil.screenHeight - keyBoardUtil.keyBoardHeight) + keyBoardUtil.editText.getGap();
		if (keyBoardUtil.scrollDistance > 0) {
			keyBoardUtil.scrollView.smoothScrollBy(0, keyBoardUtil.scrollDistance);
		}
		keyBoardUtil.scrollView.notifyShowKeyBoard(keyBoardUtil.keyBoardHeight);
	}
}
