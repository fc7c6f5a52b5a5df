package com.baidu.wallet.base.widget;

import android.view.animation.Animation;

public class PopupShowAnimationListener implements Animation.AnimationListener {
	final SafeKeyBoardPopupWindow popupWindow;

	PopupShowAnimationListener(SafeKeyBoardPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Chains the animations: followUpAnimation starts only when the observed animation ends.
		popupWindow.followUpAnimation.start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
