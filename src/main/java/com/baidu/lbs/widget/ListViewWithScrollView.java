/*
 * ListView that takes the full height of all its rows instead of scrolling itself; only
 * measurement differs from a plain ListView.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewWithScrollView extends ListView {

	public ListViewWithScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewWithScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewWithScrollView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with the largest possible height so all items show inside a ScrollView
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 stays within the 30 bits a measure spec has for its size, since
		// the top two bits carry the mode; AT_MOST then lets ListView sum all its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
