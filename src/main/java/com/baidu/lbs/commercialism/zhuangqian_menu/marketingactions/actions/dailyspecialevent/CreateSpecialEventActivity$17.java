/*
 * The accept handler of the shop-change dialog. It discards every added commodity and makes the
 * newly chosen shops the accepted selection. It then starts an empty map for future choices,
 * recomputes the cities, and refreshes the form.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CreateSpecialEventActivity$17 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$17(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4073, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4073, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The list and its views are cleared together, so the commodity container never shows
        // items that are missing from mAddedCommodityList.
        this.outer.mAddedCommodityList.clear();
        this.outer.mAddedCommodity.removeAllViews();
        this.outer.dismissShopChangeDialog();
        this.outer.mPreSelectedId = this.outer.mNewlySelectedId;
        // A new map is created rather than calling clear(). mPreSelectedId now holds the same map
        // object, so clearing it would also empty the selection just accepted.
        this.outer.mNewlySelectedId = new HashMap<>();
        this.outer.updateModelCity();
        this.outer.refreshUI(false);
    }
}
