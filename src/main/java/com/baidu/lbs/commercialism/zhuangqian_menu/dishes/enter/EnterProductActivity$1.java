/*
 * Listens for a compound button's checked-state change and asks the owning activity to refresh
 * whether its inventory field is enabled; the new checked state itself is not passed on. The
 * static changeQuickRedirect lets a Robust patch take over the callback.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$1 implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$1(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When PatchProxy reports a registered patch, the call goes to the patch and the activity
        // is not touched. The boolean is boxed as a Byte, 1 for checked and 0 otherwise.
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3459, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3459, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.activity.refreshInventoryEtEnable();
        }
    }
}
