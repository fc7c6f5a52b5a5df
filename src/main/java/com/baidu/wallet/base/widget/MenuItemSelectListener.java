package com.baidu.wallet.base.widget;

public class MenuItemSelectListener implements BdMenuItem.OnItemClickListener {
	final BdMenu menu;

	MenuItemSelectListener(BdMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(BdMenuItem menuItem) {
		// The menu closes before the item listener runs, even when none is set.
		menu.dismiss();
		if (menu.itemClickListener != null) {
			menu.itemClickListener.onClick(menuItem);
		}
	}
}
