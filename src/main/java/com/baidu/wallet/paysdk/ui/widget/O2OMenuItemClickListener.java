/*
 * Passes the text of a tapped O2OMenuItemView on to the O2OMenuView's listener, not the list
 * position or row id.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.view.View;
import android.widget.AdapterView;

public class O2OMenuItemClickListener implements AdapterView.OnItemClickListener {
    final O2OMenuView menuView;

    O2OMenuItemClickListener(O2OMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View item, int index, long id) {
        // Taps on null or other kinds of item views, or taps with no listener set, do nothing.
        if (item != null && (item instanceof O2OMenuItemView)) {
            String sendeeName = ((O2OMenuItemView) item).getString();
            if (this.menuView.listener != null) {
                this.menuView.listener.onO2OItemSelected(sendeeName);
            }
        }
    }
}
