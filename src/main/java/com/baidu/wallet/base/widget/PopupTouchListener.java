package com.baidu.wallet.base.widget;

import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
	final SafeKeyBoardPopupWindow popupWindow;

	PopupTouchListener(SafeKeyBoardPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Repeat starts on press. It stops on release, or on a move while repeatKey is no longer
		// pressed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			popupWindow.startKeyRepeat();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| (event.getAction() == MotionEvent.ACTION_MOVE && !popupWindow.repeatKey.isPressed())) {
			popupWindow.stopKeyRepeat();
		}
		// Returns false so the view still runs its own touch handling.
		return false;
	}
}
