/*
 * Turns a click on a title item into a page change: the item's Integer tag, set when the titles
 * are built, goes to the owning view's setCurPage, and any other tag is ignored.
 */
package com.baidu.lbs.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleTopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TitleTopItemWrapView wrapView;

    TitleTopItemClickListener(TitleTopItemWrapView titleTopItemWrapView) {
        this.wrapView = titleTopItemWrapView;
    }

    @Override
    public void onClick(View view) {
        // If PatchProxy reports a replacement for this method, the call is handed to it and the
        // normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8033, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8033, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            this.wrapView.setCurPage(((Integer) tag).intValue());
        }
    }
}
