package com.baidu.wallet.base.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class IndexableFlingListener extends
		GestureDetector.SimpleOnGestureListener {
	final IndexableListView listView;

	IndexableFlingListener(IndexableListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
		// A fling shows the index scroller if there is one. The default result, false, is
		// returned, so the fling is not consumed.
		if (listView.indexScroller != null) {
			listView.indexScroller.show();
		}
		return super.onFling(e1, e2, vX, vY);
	}
}
