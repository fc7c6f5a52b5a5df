/*
 * Drop-down menu on BdMenu that shows a fixed array of option strings in an O2OMenuView.
 * getMenuView creates that view, and ensureMenuLoaded casts it back to O2OMenuView before applying
 * the select listener and laying out the items. The listener is read only at that point, so set it
 * before the menu loads. showMenu anchors the popup below mViewToAttach, and the menu dismisses
 * itself on a click.
 */
package com.baidu.wallet.scancode.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.wallet.base.widget.BdMenu;
import com.baidu.wallet.paysdk.ui.widget.O2OMenuView;
import com.baidu.wallet.paysdk.ui.widget.O2OMenuView$MenuSelectListener;

import java.util.List;

public class OptionsPopupMenu extends BdMenu {
    private String[] menuItems;
    private O2OMenuView$MenuSelectListener selectListener;

    public OptionsPopupMenu(View view, String[] menuItems) {
        super(view);
        this.menuItems = menuItems;
        setDismissOnClick(true);
    }

    public void setSelectListener(O2OMenuView$MenuSelectListener listener) {
        this.selectListener = listener;
    }

    protected void ensureMenuLoaded(View view, List list) {
        O2OMenuView o2OMenuView = (O2OMenuView) view;
        o2OMenuView.setMenuSelectListener(this.selectListener);
        o2OMenuView.layoutMenu(this.menuItems);
    }

    protected View getMenuView(Context context) {
        return new O2OMenuView(context);
    }

    protected void showMenu(PopupWindow popupWindow) {
        popupWindow.showAsDropDown(this.mViewToAttach);
    }
}
