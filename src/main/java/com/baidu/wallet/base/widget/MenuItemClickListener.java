package com.baidu.wallet.base.widget;

import android.view.View;

public class MenuItemClickListener implements View.OnClickListener {
	final BdMenuItem menuItem;
	final BdContextMenuView menuView;

	MenuItemClickListener(BdContextMenuView menuView, BdMenuItem menuItem) {
		this.menuView = menuView;
		this.menuItem = menuItem;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so a later change applies. With none set, the click
		// does nothing.
		BdMenuItem.OnItemClickListener clickListener = menuItem
				.getOnClickListener();
		if (clickListener != null) {
			clickListener.onClick(menuItem);
		}
	}
}
