/*
 * Hooks up the retry button of the network-state view. When the attacher passes its retry layout,
 * this finds btn_enter_net_error inside it and attaches DishEnterActivity$23$1, which reloads
 * categories and shows loading.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import com.baidu.lbs.commercialism.R;

import android.view.View;

import com.baidu.lbs.widget.netstateview.NetStateViewAttacher$RetryClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$23 implements NetStateViewAttacher$RetryClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;

    DishEnterActivity$23(DishEnterActivity dishEnterActivity) {
        this.activity = dishEnterActivity;
    }

    public void setRetryClick(View retryView) {
        if (PatchProxy.isSupport(new Object[]{retryView}, this, changeQuickRedirect, false, 2893, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retryView}, this, changeQuickRedirect, false, 2893, new Class[]{View.class}, Void.TYPE);
        } else {
            // A new listener is attached on each call. The lookup relies on the passed view
            // containing btn_enter_net_error; otherwise findViewById returns null and
            // setOnClickListener throws.
            retryView.findViewById(R.id.btn_enter_net_error).setOnClickListener(new DishEnterActivity$23$1(this));
        }
    }
}
