package com.baidu.lbs.widget.enter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One delete handler shared by all rows, which tell it apart by index.
 */
public class EnterMultyView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterMultyView enterMultyView;

    EnterMultyView$1(final EnterMultyView enterMultyView) {
        this.enterMultyView = enterMultyView;
    }

    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, EnterMultyView$1.changeQuickRedirect, false, 7264, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, EnterMultyView$1.changeQuickRedirect, false, 7264, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The row index is read from the clicked view's tag. A missing or non-Integer tag makes
        // the click do nothing.
        final Object tag = view.getTag();
        if (tag instanceof Integer) {
            final int intValue = (Integer) tag;
            this.enterMultyView.notifyItemDel(intValue);
        }
    }
}
