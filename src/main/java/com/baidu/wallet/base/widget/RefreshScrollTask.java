package com.baidu.wallet.base.widget;

public class RefreshScrollTask implements Runnable {

	final boolean smoothScroll;
	final PullToRefreshBase target;

	RefreshScrollTask(PullToRefreshBase target, boolean smoothScroll) {
		this.target = target;
		this.smoothScroll = smoothScroll;
	}

	@Override
	public void run() {
		// Scrolls to minus headerHeight, over 150 ms when smoothScroll is set, otherwise with
		// duration 0.
		int newY = -target.headerHeight;
		int duration = 0;
		if (smoothScroll) {
			duration = 150;
		}
		target.layoutChangesEnabled = false;
		target.smoothScrollTo(newY, duration, 0L);
	}
}
