/*
 * Opens the time picker in edit mode when the text of an existing time entry is tapped. The
 * entry's position is passed along, so the save handler in $16 replaces that entry instead of
 * appending a new one.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.widget.enter.EnterMultyView$OnItemTxtClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$13 implements EnterMultyView$OnItemTxtClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$13(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // com.baidu.lbs.widget.enter.EnterMultyView.OnItemTxtClickListener
    public void onItemTxtClick(int position) {
        // Only the patch runs when one is registered. The position -1 is reserved by $11 for
        // adding, so a view reporting -1 here would turn an edit into an add.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3463, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3463, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.showTimePopWindow(position);
        }
    }
}
