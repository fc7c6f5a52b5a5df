/*
 * Title bar that inflates its layout into itself and offers setters for the title, the back
 * button's click handler and a right-hand text button. The setters write straight to views looked
 * up in init, so they work at any time after construction.
 */
package com.baidu.waimai.cashier.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.cashier.R;

public class RedTitleBar extends RelativeLayout {

	private TextView mTitle;
	private ImageButton mBack;
	private TextView rightText;
	private View mRootView;

	public RedTitleBar(Context context) {
		super(context);
		init(context);
	}

	public RedTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Both constructors run this, so the four view fields are assigned before any setter can be
	 * called.
	 */
	private void init(Context context) {
		inflate(context, R.layout.red_title_bar, this);
		mTitle = (TextView) findViewById(R.id.title);
		mBack = (ImageButton) findViewById(R.id.back);
		rightText = (TextView) findViewById(R.id.right);
		mRootView = findViewById(R.id.titlebar_root_view);

	}

	public TextView getRightText() {
		return rightText;
	}

	public void setLeftListener(View.OnClickListener listener) {
		mBack.setOnClickListener(listener);
	}

	public void setRightListener(View.OnClickListener listener) {
		rightText.setOnClickListener(listener);
	}

	public void setRightText(String text) {
		rightText.setText(text);
	}

	public void setRightTextColor(int color) {
		// Takes a colour resource id and resolves it here, whereas setTitleTextColor takes a
		// colour value.
		rightText.setTextColor(getResources().getColor(color));
	}

	public void setRightTextSize(int unit, float size) {
		rightText.setTextSize(unit, size);
	}

	/**
	 * 设置根布局及返回按钮的背景
	 * 
	 * @param background
	 */
	public void setRootViewBackground(Drawable background) {
		// The back button gets its own copy of the drawable when one can be made.
		mRootView.setBackgroundDrawable(background);
		// A Drawable has one set of bounds and one callback, so two views drawing the same
		// instance would interfere. Without a constant state the same instance is still used for
		// both, and a null background clears both.
		Drawable.ConstantState state = background == null ? null : background.getConstantState();
		mBack.setBackgroundDrawable(state != null ? state.newDrawable(getResources()) : background);
	}

	public void setTitle(String res) {
		mTitle.setText(res);
	}

	public void setTitleTextColor(int color) {
		mTitle.setTextColor(color);
	}

}
