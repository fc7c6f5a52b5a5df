package com.baidu.wallet.base.widget;

import android.view.View;
import android.view.animation.Animation;

public class PopupFadeInAnimationListener implements Animation.AnimationListener {
	final SafeKeyBoardPopupWindow popupWindow;

	PopupFadeInAnimationListener(SafeKeyBoardPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The container becomes visible only after the fade-in ends, not when it starts.
		popupWindow.keyBoardContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
