/*
 * Removes a row from the owning EditAttrValueView's item wrapper when that row asks to be deleted.
 * This frees a slot under AddClickListener's four-row limit and drops the row's text from
 * getValues.
 */
package com.baidu.lbs.widget.enter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DelItemListener implements EditAttrValueItemView.OnDelClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EditAttrValueView attrView;
    DelItemListener(EditAttrValueView attrView) {
        this.attrView = attrView;
    }

    @Override
    public void onDelClick(EditAttrValueItemView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7242, new Class[]{EditAttrValueItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7242, new Class[]{EditAttrValueItemView.class}, Void.TYPE);
            return;
        }
        attrView.mItemWrapper.removeView(view);
    }
}
