/*
 * Removes a time entry from the activity's time list when its delete control fires, using the
 * position that EnterMultyView reports.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemDelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$12 implements EnterMultyView$OnItemDelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$12(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // com.baidu.lbs.widget.enter.EnterMultyView.OnItemDelListener
    public void onItemDel(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3462, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3462, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Deletes immediately, with no confirmation. This is the same mEnterTimeView whose
            // getItemCount the add handler in $11 compares against three.
            this.activity.mEnterTimeView.remove(position);
        }
    }
}
