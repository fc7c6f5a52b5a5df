/*
 * A click listener for an added commodity card. It reads the CommodityInfo stored as the view's
 * tag and opens the delete sheet for that commodity.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.net.type.CommodityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$20 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$20(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4077, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4077, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag must be a CommodityInfo or null. A tag of any other type would throw
        // ClassCastException here.
        CommodityInfo commodityInfo = (CommodityInfo) view.getTag();
        // A view without a tag is ignored, so no sheet opens.
        if (commodityInfo != null) {
            this.outer.showCardDeleteSheet(commodityInfo);
        }
    }
}
