package com.baidu.wallet.base.widget;

public class MenuShowRunnable implements Runnable {
	final BdMenu menu;

	MenuShowRunnable(BdMenu menu) {
		this.menu = menu;
	}

	@Override
	public void run() {
		// Exceptions from showMenu are caught and dropped, so run never throws.
		try {
			menu.showMenu(menu.anchorView);
		} catch (Exception e) {
		}
	}
}
