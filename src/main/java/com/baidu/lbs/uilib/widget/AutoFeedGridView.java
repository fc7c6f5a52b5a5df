/*
 * GridView whose onMeasure replaces the height spec with a very large AT_MOST one, so the measured
 * height covers every row instead of a scrolling window, while the width spec passes through
 * unchanged. Each call is first offered to PatchProxy, and GridView measures only when no patch
 * handles it.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoFeedGridView extends GridView {

	public AutoFeedGridView(Context context) {
		super(context);
	}

	public AutoFeedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 643, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 643, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
		// Largest AT_MOST height so the grid lays out all of its rows
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is 536,870,911, small enough to sit below the two high bits that
		// a MeasureSpec keeps for its mode.
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

    public static ChangeQuickRedirect changeQuickRedirect;
}
