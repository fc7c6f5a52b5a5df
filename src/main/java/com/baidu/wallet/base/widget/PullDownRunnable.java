package com.baidu.wallet.base.widget;

public class PullDownRunnable implements Runnable {
	final PullToRefreshBase base;

	PullDownRunnable(PullToRefreshBase base) {
		this.base = base;
	}

	@Override
	public void run() {
		// refreshListener must be set before this runs; it is read without a null check.
		base.refreshListener.onPullDownToRefresh(base);
	}
}
