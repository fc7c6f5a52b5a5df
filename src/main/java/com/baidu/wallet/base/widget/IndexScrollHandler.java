package com.baidu.wallet.base.widget;

import android.os.Handler;
import android.os.Message;

public class IndexScrollHandler extends Handler {
	final IndexScroller scroller;

	IndexScrollHandler(IndexScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// State 1 raises alpha, 2 moves to 3, 3 lowers alpha, and any other state does nothing.
		// Each tick closes 20% of the gap.
		switch (scroller.state) {
		case 1:
			// Alpha animation: fade in
			scroller.alpha += (1.0F - scroller.alpha)
					* 0.2;
			// Snaps to 1 above 0.9. From 0 that takes 11 ticks, since 0.8^11 is about 0.086.
			if (scroller.alpha > 0.9) {
				scroller.alpha = 1.0F;
				scroller.setState(2);
			}
			scroller.listView.invalidate();
			scroller.fade(10L);
			break;
		case 2:
			scroller.setState(3);
			break;
		case 3:
			// Alpha animation: fade out
			scroller.alpha -= scroller.alpha
					* 0.2;
			// Snaps to 0 below 0.1, again 11 ticks from 1.
			if (scroller.alpha < 0.1) {
				scroller.alpha = 0.0F;
				scroller.setState(0);
			}
			scroller.listView.invalidate();
			scroller.fade(10L);

			break;
		default:
			break;
		}
	}
}
