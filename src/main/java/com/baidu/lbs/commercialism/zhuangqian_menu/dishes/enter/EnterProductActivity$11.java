/*
 * Handles the button that adds a custom time slot. It logs a StatService event, then either opens
 * the time picker in add mode or, when the time list already holds three or more entries, shows a
 * resource-backed alert instead.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$11(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3461, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3461, new Class[]{View.class}, Void.TYPE);
        } else {
            StatService.onEvent(this.activity, "dish_manage", "添加自定义时间");
            // Caps the time list at three entries. With 0 to 2 entries the picker opens with
            // position -1, which the save handler in $16 treats as append rather than replace.
            if (this.activity.mEnterTimeView.getItemCount() >= 3) {
                AlertMessage.show(2131231545);
            } else {
                this.activity.showTimePopWindow(-1);
            }
        }
    }
}
