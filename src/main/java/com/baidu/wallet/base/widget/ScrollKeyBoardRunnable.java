package com.baidu.wallet.base.widget;

public class ScrollKeyBoardRunnable implements Runnable {
	final SafeScrollView scrollView;

	ScrollKeyBoardRunnable(SafeScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		// init must run before showSoftKeyBoard, and focusedEditText must be non-null here.
		scrollView.keyBoardUtil.init(scrollView.context, scrollView.focusedEditText.getViewGroup(), scrollView);
		scrollView.keyBoardUtil.showSoftKeyBoard(scrollView.focusedEditText, scrollView.focusedEditText.getVisibleView());
	}

}
