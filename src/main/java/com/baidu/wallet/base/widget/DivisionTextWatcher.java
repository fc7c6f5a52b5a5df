package com.baidu.wallet.base.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class DivisionTextWatcher implements TextWatcher {
	final DivisionEditText editText;

	int lastLength = 0;
	int currentLength = 0;
	boolean pending = false;
	int cursor = 0;
	private StringBuffer buffer = new StringBuffer();
	private char chars[];
	int spaceCount = 0;

	DivisionTextWatcher(DivisionEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (pending && editText.isFormatEnabled()) {
			cursor = editText.getSelectionEnd();
			int blankCount = 0;
			for (int i = 0; i < buffer.length();) {
				if (buffer.charAt(i) == ' ') {
					buffer.deleteCharAt(i);
				} else {
					i++;
				}
			}
			if (editText.maxLength == 13) {
				blankCount = 0;
				for (int i = 0; i < buffer.length(); i++) {
					if (i == 3 || i == 8) {
						buffer.insert(i, ' ');
						blankCount++;
					}
				}
			} else if (editText.maxLength == 24) {
				blankCount = 0;
				for (int i = 0; i < buffer.length(); i++) {
					if (i == 4 || i == 9 || i == 14 || i == 19) {
						buffer.insert(i, ' ');
						blankCount++;
					}
				}
			} else if (editText.maxLength == 20) {
				blankCount = 0;
				for (int i = 0; i < buffer.length(); i++) {
					// For maxLength 20 spaces go at 6 and 15, giving groups of 6, 8 and 4
					// characters.
					if (i == 6 || i == 15) {
						buffer.insert(i, ' ');
						blankCount++;
					}
				}
			}
			// When exactly one space is new, the cursor shifts only if the character before it is
			// now a space. Example: typing 7 after "123456" at maxLength 20 gives "123456 7".
			// charAt(6) is a space, so the cursor moves from 7 to 8.
			if (blankCount > spaceCount) {
				if (blankCount - spaceCount > 1) {
					cursor = cursor + blankCount - spaceCount;
				} else if (cursor - 1 >= 0) {
					if (buffer.charAt(cursor - 1) == ' ') {
						cursor = cursor + blankCount - spaceCount;
					}
				}
			}
			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String str = buffer.toString();
			if (str.length() > editText.maxLength) {
				str = str.substring(0, editText.maxLength);
			}
			if (cursor > str.length()) {
				cursor = str.length();
			} else if (cursor < 0) {
				cursor = 0;
			}
			// Saved before setText because, if this watcher is registered on the view, setText
			// runs beforeTextChanged again and overwrites lastLength.
			int previousLength = lastLength;
			editText.setText(str);
			Editable etable = editText.getText();
			Selection.setSelection(etable, cursor);
			// The cursor is forced to the end of a full 13-character text only when the text grew.
			if (editText.maxLength == 13
					&& etable.length() == 13
					&& previousLength < s.length()) {

				Selection.setSelection(etable, 13);
			}
			pending = false;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		lastLength = s.length();
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		currentLength = s.length();
		buffer.append(s.toString());
		if (currentLength != lastLength && currentLength >= editText.formatThreshold && !pending) {
			pending = true;
		} else {
			pending = false;
		}
	}
}
