/*
 * Removes an attribute row at the given index when its delete control fires. Unlike the spec
 * delete listener, nothing else on the screen is refreshed afterwards; only mEnterAttrView
 * changes.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemDelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$9 implements EnterMultyView$OnItemDelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$9(EnterProductActivity activity) {
        this.activity = activity;
    }

    public void onItemDel(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3490, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 3490, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.mEnterAttrView.remove(index);
        }
    }
}
