/*
 * Handles the "add attribute" button in the same way as the spec button. It logs a statistics
 * event, then opens the attribute editor with -1 unless three attributes already exist, in which
 * case only a message is shown.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$8(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3489, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3489, new Class[]{View.class}, Void.TYPE);
            return;
        }
        StatService.onEvent(this.activity, "dish_manage", "添加属性");
        // The cap is three here, against five for specs; with 2 attributes the editor opens and
        // the list can reach 3.
        if (this.activity.mEnterAttrView.getItemCount() >= 3) {
            AlertMessage.show(2131231541);
        } else {
            this.activity.startEditAttrActivity(-1);
        }
    }
}
