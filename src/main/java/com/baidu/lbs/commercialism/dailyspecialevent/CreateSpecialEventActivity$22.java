/*
 * Click listener for an added commodity card that reopens the add-commodity screen with that
 * commodity.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.net.type.CommodityInfo;

class CreateSpecialEventActivity$22 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$22(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // The CommodityInfo comes from the tag of a child view found by id inside the clicked
        // card, not from the card itself.
        CommodityInfo singleCommodityInfo = (CommodityInfo) v.findViewById(2131624978).getTag();
        String commodityId = singleCommodityInfo.dish_id;
        int commodityListIndex = 0;
        // Finds the commodity's position in the added list by dish_id and passes it along. For
        // example, the third entry passes 2.
        for (int i = 0; i < this.this$0.mAddedCommodityList.size(); i++) {
            if (commodityId.equals(((CommodityInfo) this.this$0.mAddedCommodityList.get(i)).dish_id)) {
                commodityListIndex = i;
                break;
            }
        }
        this.this$0.startAddingCommodityActivityForResult(singleCommodityInfo, commodityListIndex);
    }
}
