/*
 * Opens the commodity editing screen for a tapped commodity card. The CommodityInfo is read from
 * the tag of a child view, its position in mAddedCommodityList is found by dish_id, and both are
 * passed to startAddingCommodityActivityForResult.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.baidu.lbs.net.type.CommodityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$22 implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;

   CreateSpecialEventActivity$22(CreateSpecialEventActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4079, new Class[]{View.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4079, new Class[]{View.class}, Void.TYPE);
      } else {
         CommodityInfo info = (CommodityInfo)view.findViewById(2131756336).getTag();
         String dishId = info.dish_id;

         int index;
         // This is a linear search, and when nothing matches the loop ends with index equal to the
         // list size. For example, a list of three with the match at 1 gives 1, while no match
         // gives 3, which the check below turns into 0.
         for(index = 0; index < this.activity.mAddedCommodityList.size(); ++index) {
            if(dishId.equals(((CommodityInfo)this.activity.mAddedCommodityList.get(index)).dish_id)) {
               break;
            }
         }

         // not in the added list: fall back to the first position
         if(index >= this.activity.mAddedCommodityList.size()) {
            index = 0;
         }

         this.activity.startAddingCommodityActivityForResult(info, index);
      }
   }
}
