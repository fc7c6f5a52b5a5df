package com.baidu.wallet.base.widget;

import android.text.Editable;
import android.text.Selection;
import android.view.View;

public class InsertKeyTextRunnable implements Runnable {

	final SafeKeyBoardPopupWindow popupWindow;

	final View keyView;

	InsertKeyTextRunnable(SafeKeyBoardPopupWindow popupWindow, View v) {
		this.popupWindow = popupWindow;
		this.keyView = v;
	}

	@Override
	public void run() {
		int selectionStart = popupWindow.editText.getSelectionStart();
		int selectionEnd = popupWindow.editText.getSelectionEnd();
		Editable content = popupWindow.editText.getText();
		if (selectionStart >= 0) {
			if (selectionStart < selectionEnd) {
				content.replace(selectionStart, selectionEnd, keyView.getTag().toString(), 0, keyView.getTag().toString().length());
			} else if (selectionStart == selectionEnd) {
				content.replace(selectionStart, selectionStart, keyView.getTag().toString(), 0, keyView.getTag().toString().length());
			} else {
				// For a reversed selection the range is passed low end first, and the cursor is
				// then set explicitly to the selection end plus the inserted length.
				content.replace(selectionEnd, selectionStart, keyView.getTag().toString(), 0, keyView.getTag().toString().length());
				int cursor = popupWindow.editText.getSelectionEnd();
				Selection.setSelection(popupWindow.editText.getEditableText(), cursor + keyView.getTag().toString().length());
			}
		}
	}
}
