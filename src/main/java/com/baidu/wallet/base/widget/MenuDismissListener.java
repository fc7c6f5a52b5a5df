package com.baidu.wallet.base.widget;

import android.widget.PopupWindow;

public class MenuDismissListener implements PopupWindow.OnDismissListener {
	final BdMenu menu;

	MenuDismissListener(BdMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onDismiss() {
		// Only forwards; nothing happens when no menuListener is set.
		if (menu.menuListener != null) {
			menu.menuListener.onDismissMenu();
		}
	}
}
