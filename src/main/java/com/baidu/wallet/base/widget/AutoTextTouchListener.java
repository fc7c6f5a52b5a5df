/*
 * Turns touches on a CustomAutoTextView into text selection. Each event's position is converted to
 * a character offset through the view's Layout. The offset from the press is stored in the view's
 * selectionStart field, and later move and release events extend a selection from it. Every touch
 * first shows the input method, and the listener always returns false, so the view's own touch
 * handling still runs.
 */
package com.baidu.wallet.base.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class AutoTextTouchListener implements View.OnTouchListener {
	final CustomAutoTextView editText;

	AutoTextTouchListener(CustomAutoTextView editText) {
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		GlobalUtils.showInputMethod(editText.context, v);
		int edittextCoord[] = new int[2];
		editText.getLocationInWindow(edittextCoord);
		int paddingLeft = editText.getPaddingLeft();
		int x = 0;
		int actionType = event.getAction();
		Layout layout = editText.getLayout();
		switch (actionType) {
		case MotionEvent.ACTION_DOWN:
			// Adding scrollY turns the event's y into a layout coordinate, so the right line is
			// found even when the text is scrolled.
			int yCoord = editText.getScrollY() + (int) event.getY();
			int line = layout.getLineForVertical(yCoord);
			x = layout.getOffsetForHorizontal(line,
					(int) (event.getX() - edittextCoord[0] - paddingLeft));
			editText.selectionStart = x;
			Spannable spanText = editText.getEditableText();
			Selection.setSelection(spanText, (int) x);
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:
			int yCoord2 = editText.getScrollY() + (int) event.getY();
			int line2 = layout.getLineForVertical(yCoord2);
			int x2 = layout.getOffsetForHorizontal(line2, (int) event.getX()
					- edittextCoord[0] - paddingLeft);
			Spannable spanText2 = editText.getEditableText();
			Selection.setSelection(spanText2, editText.selectionStart, (int) x2);
			return false;
		}
		return false;
	}
}
