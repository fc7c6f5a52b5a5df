/*
 * Handles the loading list view's retry control by calling getData, which requests the current
 * tab's next page only while its can-load-more flag is still set.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    RetryClickListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2696, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2696, new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity.getData();
        }
    }
}
