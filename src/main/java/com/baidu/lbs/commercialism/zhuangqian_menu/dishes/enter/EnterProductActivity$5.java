/*
 * Handles the "add spec" button: it logs a statistics event, then opens the spec editor with index
 * -1 unless five specs already exist. Tapping an existing spec row passes that row's index
 * instead.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$5(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3486, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3486, new Class[]{View.class}, Void.TYPE);
            return;
        }
        StatService.onEvent(this.activity, "dish_manage", "添加规格");
        // At 5 items or more only a message is shown, so the list is capped at five; with 4 items
        // the editor still opens and the list may reach 5.
        if (this.activity.mEnterSpecView.getItemCount() >= 5) {
            AlertMessage.show(2131231614);
        } else {
            this.activity.startEditSpecActivity(-1);
        }
    }
}
