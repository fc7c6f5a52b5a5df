/*
 * Text watcher for the dish price field. After every edit it sends the raw text to the presenter
 * and shows the price's clear button only while the field holds text.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$5 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$5(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    /**
     * Only afterTextChanged acts; this and onTextChanged are required by TextWatcher and stay
     * empty.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2900, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2900, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The text is passed without parsing or validation here, so partial input such as "12." or
        // an empty string reaches modifyPrice unchanged.
        this.activity.mPresenter.modifyPrice(s.toString());
        // Clear button follows emptiness: "" hides mBtnDishPriceDel, any other text shows it.
        if (s.toString().isEmpty()) {
            this.activity.mBtnDishPriceDel.setVisibility(View.GONE);
        } else {
            this.activity.mBtnDishPriceDel.setVisibility(View.VISIBLE);
        }
    }
}
