/*
 * Text watcher for the dish name field. After every edit it sends the full text to the presenter
 * and shows the name's clear button only while the field holds text.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$3 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$3(DishEnterActivity dishEnterActivity) {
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
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 2897, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 2897, new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The whole text is sent on every change, so an emptied field reaches the presenter as "".
        this.activity.mPresenter.modifyName(s.toString());
        // Example: deleting the last character gives "" and hides mBtnDishNameDel; typing any
        // character shows it again.
        if (s.toString().isEmpty()) {
            this.activity.mBtnDishNameDel.setVisibility(View.GONE);
        } else {
            this.activity.mBtnDishNameDel.setVisibility(View.VISIBLE);
        }
    }
}
