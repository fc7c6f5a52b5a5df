/*
 * Cancel handler for the shop-change dialog. It resets each shop's selection flag to match the ids
 * recorded before the change, then empties the pending selection. Finally it closes the dialog,
 * syncs the model cities and redraws.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.Shop;

class CreateSpecialEventActivity$18 implements DialogInterface.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$18(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        City[] cities = this.this$0.mSelectedCityList.city_list;
        int length = cities.length;
        for (int i = 0; i < length; i++) {
            City city = cities[i];
            for (Shop shop : city.shop_list) {
                // Membership in mPreSelectedId alone sets the flag. A shop picked only during the
                // cancelled change is deselected, and one dropped during it is selected again.
                if (this.this$0.mPreSelectedId.containsKey(shop.shop_id)) {
                    shop.isSelected = true;
                } else {
                    shop.isSelected = false;
                }
            }
        }
        // Cleared in place, unlike the confirm path, because the baseline map stays as it is.
        this.this$0.mNewlySelectedId.clear();
        this.this$0.dismissShopChangeDialog();
        this.this$0.updateModelCity();
        this.this$0.refreshUI(false);
    }
}
