/*
 * Extends EditText with a clear icon in the right compound-drawable slot. The icon is shown only
 * while the field has focus and is not empty. Text changes and focus changes both re-evaluate the
 * icon. An ACTION_UP touch inside the right padding area while the icon is shown empties the
 * field. Focus changes are also forwarded to an optional OnFocusListener.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带一键清除的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容。
 * 焦点变化另外转给OnFocusListener。
 */
public class QuickDelEditView extends EditText {

	public interface OnFocusListener {
		void onFocusChange(View v, boolean hasFocus);
	}

	private Drawable mDelDrawable;
	private OnFocusListener mOnFocusListener;

	public QuickDelEditView(Context context) {
		super(context);
		init();
	}

	public QuickDelEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public QuickDelEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// setCompoundDrawables uses the drawable's own bounds, so they are set once here to its
		// intrinsic size; otherwise the icon would not appear.
		mDelDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());
		// At construction the field is not focused, so this hides the icon.
		updateDelIcon();
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDelIcon();
			}
		});
	}

	/**
	 * The left, top and bottom drawables are kept as they are; only the right slot is replaced.
	 */
	void updateDelIcon() {
		Drawable[] drawables = getCompoundDrawables();
		// For example, focused with "abc" shows the icon; focused and empty, or unfocused with
		// "abc", hides it.
		boolean show = isFocused() && !TextUtils.isEmpty(getText());
		setCompoundDrawables(drawables[0], drawables[1], show ? mDelDrawable : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// Runs after super, so losing focus hides the icon even when text remains.
		updateDelIcon();
		if (mOnFocusListener != null) {
			mOnFocusListener.onFocusChange(this, focused);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The hit area is the whole right padding including the icon: with a width of 600 and a
		// total right padding of 80, an x above 520 clears the field.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			// Clearing fires afterTextChanged, which hides the icon again.
			setText("");
			// Consuming the up event keeps super from also handling this tap.
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void setOnFocusListener(OnFocusListener listener) {
		mOnFocusListener = listener;
	}
}
