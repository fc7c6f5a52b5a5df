/*
 * ListView whose onMeasure swaps the height spec for a very large AT_MOST one, so the measured
 * height covers every item instead of a scrolling window, while the width spec is kept. The call
 * goes to PatchProxy first, and ListView measures only when no patch handles it.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoFeedListView extends ListView {

	public AutoFeedListView(Context context) {
		super(context);
	}

	public AutoFeedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 644, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 644, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

		// Largest AT_MOST height so the list lays out all of its items
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is 536,870,911, which fits below the two high bits that
		// MeasureSpec reserves for the mode.
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

    public static ChangeQuickRedirect changeQuickRedirect;
}
