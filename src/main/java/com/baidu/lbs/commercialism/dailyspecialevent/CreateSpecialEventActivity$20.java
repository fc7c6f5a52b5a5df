/*
 * Click listener for an added commodity card. It reads the CommodityInfo stored as the view's tag
 * and opens the delete sheet for it.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.net.type.CommodityInfo;

class CreateSpecialEventActivity$20 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$20(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        CommodityInfo commoditySelectedInfo = (CommodityInfo) v.getTag();
        // A view without a tag opens no sheet.
        if (commoditySelectedInfo != null) {
            this.this$0.showCardDeleteSheet(commoditySelectedInfo);
        }
    }
}
