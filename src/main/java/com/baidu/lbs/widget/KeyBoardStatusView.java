/*
 * Detects the soft keyboard opening and closing from changes in this layout's height and passes
 * each change on to registered listeners. onSizeChanged compares the new height with the old one
 * against a 100-pixel threshold and calls one of two notify loops. Each loop hands every listener
 * the absolute height change as its offset, in the order the listeners were added.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘状态监听View
 * 
 */
public class KeyBoardStatusView extends FrameLayout {

	/**
	 * Kept in registration order; addListener skips null and anything already present, so each
	 * listener is called at most once per size change.
	 */
	private List<KeyBoardStatusListener> mListeners = new ArrayList<>();
	/**
	 * Threshold in pixels; a height change of 100 or less in either direction notifies nobody.
	 */
	private final int CHANGE_SIZE = 100;

	public KeyBoardStatusView(Context context) {
		super(context);
	}

	public KeyBoardStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addListener(KeyBoardStatusListener listener) {
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A height drop beyond CHANGE_SIZE means the keyboard opened, a rise means it closed
		if (oldw != 0 && oldh != 0) {
			if (oldw != 0 && h - oldh < -CHANGE_SIZE) {
				// Example: oldh 1800 and h 1000 give -800, which is below -100, so listeners
				// receive offset 800.
				notifyKeyBoardVisible(Math.abs(h - oldh));
			}

			if (oldw != 0 && h - oldh > CHANGE_SIZE) {
				notifyKeyBoardInvisible(Math.abs(h - oldh));
			}
		}
	}

	public void removeListener(KeyBoardStatusListener listener) {
		if (listener != null) {
			mListeners.remove(listener);
		}
	}

	private void notifyKeyBoardVisible(int offset) {
		for (int i = 0; i < mListeners.size(); i++) {
			KeyBoardStatusListener listener = mListeners.get(i);
			if (listener != null) {
				listener.onKeyBoardVisible(offset);
			}
		}
	}

	private void notifyKeyBoardInvisible(int offset) {
		for (int i = 0; i < mListeners.size(); i++) {
			KeyBoardStatusListener listener = mListeners.get(i);
			if (listener != null) {
				listener.onKeyBoardInvisible(offset);
			}
		}
	}

	/**
	 * 键盘的状态监听
	 * 
	 */
	public interface KeyBoardStatusListener {
		/**
		 * offset is the positive number of pixels the height shrank by.
		 */
		void onKeyBoardVisible(int offset);

		/**
		 * offset is the positive number of pixels the height grew by.
		 */
		void onKeyBoardInvisible(int offset);
	}
}
