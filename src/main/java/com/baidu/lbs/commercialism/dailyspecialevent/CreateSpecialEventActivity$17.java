/*
 * Confirm handler for the shop-change dialog. Accepting the new shop selection discards every
 * added commodity and its card views. It then makes the newly selected ids the baseline, starts an
 * empty map for later changes, syncs the model's cities and redraws.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.DialogInterface;

import java.util.HashMap;

class CreateSpecialEventActivity$17 implements DialogInterface.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$17(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.this$0.mAddedCommodityList.clear();
        this.this$0.mAddedCommodity.removeAllViews();
        this.this$0.dismissShopChangeDialog();
        this.this$0.mPreSelectedId = this.this$0.mNewlySelectedId;
        // A fresh map is needed because mPreSelectedId now refers to the old one; clearing it
        // would wipe the new baseline.
        this.this$0.mNewlySelectedId = new HashMap<>();
        this.this$0.updateModelCity();
        this.this$0.refreshUI(false);
    }
}
