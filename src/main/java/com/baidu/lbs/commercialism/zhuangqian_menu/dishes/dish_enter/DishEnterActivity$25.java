/*
 * Button listener for the exit ComDialog: it dismisses that dialog and then finishes the activity,
 * leaving the dish entry screen.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.content.DialogInterface;

import com.baidu.lbs.uilib.dialog.ComDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$25 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;
    /**
     * The dialog given at construction; it is dismissed directly rather than through the
     * DialogInterface argument of onClick.
     */
    final ComDialog exitDialog;

    DishEnterActivity$25(DishEnterActivity dishEnterActivity, ComDialog comDialog) {
        this.activity = dishEnterActivity;
        this.exitDialog = comDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2895, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2895, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Dismissing before finish keeps the dialog from still showing when the activity's window
        // goes away, which Android reports as a leaked window.
        this.exitDialog.dismiss();
        this.activity.finish();
    }
}
