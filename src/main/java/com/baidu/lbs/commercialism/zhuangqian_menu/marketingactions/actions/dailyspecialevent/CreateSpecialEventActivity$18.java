/*
 * The cancel handler of the shop-change dialog. It resets every shop's isSelected flag to match
 * the accepted ids in mPreSelectedId. It then drops the pending choices, closes the dialog,
 * recomputes the cities, and refreshes the form.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.Shop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$18 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$18(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4074, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 4074, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        for (City city : this.outer.mSelectedCityList.city_list) {
            for (Shop shop : city.shop_list) {
                // Only key membership is checked, and the map's values are never read. A shop
                // ticked while the dialog was open, but missing from mPreSelectedId, goes back to
                // unselected.
                if (this.outer.mPreSelectedId.containsKey(shop.shop_id)) {
                    shop.isSelected = true;
                } else {
                    shop.isSelected = false;
                }
            }
        }
        // Only the pending choices are dropped. mPreSelectedId stays as the accepted set for the
        // next comparison.
        this.outer.mNewlySelectedId.clear();
        this.outer.dismissShopChangeDialog();
        // updateModelCity runs after the flags are restored, so it works from the restored
        // selection rather than the cancelled one.
        this.outer.updateModelCity();
        this.outer.refreshUI(false);
    }
}
