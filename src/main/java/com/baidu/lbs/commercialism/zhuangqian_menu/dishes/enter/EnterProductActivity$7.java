/*
 * Opens the spec editor for an existing spec when the text of a spec row is tapped, passing that
 * row's index. The add button in EnterProductActivity$5 calls the same method with -1 instead, so
 * the index tells the two entry points apart.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemTxtClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$7 implements EnterMultyView$OnItemTxtClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$7(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onItemTxtClick(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3488, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3488, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.startEditSpecActivity(index);
        }
    }
}
