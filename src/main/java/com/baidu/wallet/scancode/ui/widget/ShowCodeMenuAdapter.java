/*
 * BaseAdapter that fills ShowCodeMenuView's list with one ShowCodeMenuItemView per string in
 * items. When items is null the count is 0, so no rows are requested. getView reuses the convert
 * view, which must be a ShowCodeMenuItemView, and passes the row's string to updateItem. getItem
 * always returns null and getItemId always returns 0.
 */
package com.baidu.wallet.scancode.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ShowCodeMenuAdapter extends BaseAdapter {
    private String[] items;
    final ShowCodeMenuView menuView;

    ShowCodeMenuAdapter(ShowCodeMenuView showCodeMenuView) {
        this.menuView = showCodeMenuView;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public int getCount() {
        return this.items != null ? this.items.length : 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ShowCodeMenuItemView showCodeMenuItemView;
        if (view == null) {
            showCodeMenuItemView = new ShowCodeMenuItemView(this.menuView.getContext());
        } else {
            showCodeMenuItemView = (ShowCodeMenuItemView) view;
        }
        showCodeMenuItemView.updateItem(this.items[i]);
        return showCodeMenuItemView;
    }
}
