package com.baidu.wallet.base.widget;

public class PullUpRunnable implements Runnable {
	final PullToRefreshBase base;

	PullUpRunnable(PullToRefreshBase base) {
		this.base = base;
	}

	@Override
	public void run() {
		// refreshListener must be set before this runs; it is read without a null check.
		base.refreshListener.onPullUpToRefresh(base);
	}
}
