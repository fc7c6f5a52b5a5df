/*
 * Removes a spec row when its delete control fires, then calls refreshJiageInventoryView, so the
 * price and inventory area is rebuilt after every spec removal.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemDelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$6 implements EnterMultyView$OnItemDelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$6(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onItemDel(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3487, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3487, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The removal comes before the refresh, so the refresh sees the shortened list.
        this.activity.mEnterSpecView.remove(index);
        this.activity.refreshJiageInventoryView();
    }
}
