package com.baidu.wallet.base.widget;

public class ToastRunnable implements Runnable {

	final WalletToast toast;

	ToastRunnable(WalletToast toast) {
		this.toast = toast;
	}

	public void run() {
		// Resets first, then shows the stored message again.
		toast.reset();
		toast.showMessage(toast.message);
	}
}
