/*
 * Forwards a tap on an item's text in an EnterMultyView to the activity, which opens the attribute
 * editor for that item. The position reported by the view is passed through unchanged.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemTxtClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$10 implements EnterMultyView$OnItemTxtClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$10(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // com.baidu.lbs.widget.enter.EnterMultyView.OnItemTxtClickListener
    public void onItemTxtClick(int position) {
        // A registered Robust patch replaces the forwarding entirely; otherwise the position
        // reaches startEditAttrActivity as is.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3460, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3460, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.startEditAttrActivity(position);
        }
    }
}
