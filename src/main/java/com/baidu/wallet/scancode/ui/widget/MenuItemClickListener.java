/*
 * Forwards a tap in the menu list to ShowCodeMenuView's menuItemClickListener, passing the tapped
 * row's string from getString.
 */
package com.baidu.wallet.scancode.ui.widget;

import android.view.View;
import android.widget.AdapterView;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ShowCodeMenuView menuView;

    MenuItemClickListener(ShowCodeMenuView showCodeMenuView) {
        this.menuView = showCodeMenuView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Taps on a null view or on a view of another type are ignored. So is any tap while no
        // listener is set.
        if (view != null && (view instanceof ShowCodeMenuItemView)) {
            String string = ((ShowCodeMenuItemView) view).getString();
            if (this.menuView.menuItemClickListener != null) {
                this.menuView.menuItemClickListener.onMenuItemClick(string);
            }
        }
    }
}
