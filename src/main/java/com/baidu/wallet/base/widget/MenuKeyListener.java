package com.baidu.wallet.base.widget;

import android.view.KeyEvent;
import android.view.View;

public class MenuKeyListener implements View.OnKeyListener {
	final BdMenu menu;

	MenuKeyListener(BdMenu menu) {
		this.menu = menu;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back or menu on key up closes the menu, then forwards the event. The event is always
		// consumed.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)) {
			menu.dismiss();
			if (menu.keyListener != null) {
				menu.keyListener.onKey(v, keyCode, event);
			}
			return true;
		}
		return false;
	}

}
