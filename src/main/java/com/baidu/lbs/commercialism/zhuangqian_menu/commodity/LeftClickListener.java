/*
 * Closes CommodityListActivity when the title bar's left view, which initUI gives a back icon, is
 * clicked.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LeftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    LeftClickListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2691, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2691, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // finish ends the screen without touching any list or paging state.
        this.activity.finish();
    }
}
