/*
 * Inventory input listener for an AutoEditText that reports range results. A value below the
 * minimum shows an alert that stock cannot be 0. An accepted value is converted to a string,
 * passed to the presenter, and toggles the inventory clear button. Too-big and empty results are
 * left without any handling.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;
import com.baidu.lbs.widget.autoedit.AutoEditText;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.autoedit.AutoEditText.IAutoEditTextChange;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$4 implements AutoEditText.IAutoEditTextChange {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$4(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    /**
     * value and minValue are not used; the alert text is always the same and the presenter is not
     * updated.
     */
    public void onTooSmall(int value, int minValue) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), new Integer(minValue)}, this, changeQuickRedirect, false, 2898, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value), new Integer(minValue)}, this, changeQuickRedirect, false, 2898, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            AlertMessage.show("库存不能为0");
        }
    }

    /**
     * A too-large value gets no alert and no presenter call.
     */
    public void onTooBig(int value, int maxValue) {
    }

    /**
     * len is not used; only the accepted integer value matters here.
     */
    public void onOk(int value, int len) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), new Integer(len)}, this, changeQuickRedirect, false, 2899, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value), new Integer(len)}, this, changeQuickRedirect, false, 2899, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: value 12 becomes "12", which is what modifyInventory receives.
        String tmp = String.valueOf(value);
        this.activity.mPresenter.modifyInventory(tmp);
        if (tmp.toString().isEmpty()) {
            this.activity.mBtnDishInventoryDel.setVisibility(View.GONE);
        } else {
            this.activity.mBtnDishInventoryDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An emptied field sends nothing to the presenter, so from this listener the presenter keeps
     * the last accepted inventory.
     */
    public void onEmpty() {
    }
}
