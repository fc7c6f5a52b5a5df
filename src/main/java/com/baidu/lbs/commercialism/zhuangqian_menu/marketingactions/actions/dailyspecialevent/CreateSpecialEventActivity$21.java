/*
 * Handles a tap in the delete sheet for one added dish. It logs the deletion, removes the first
 * entry in the activity's mAddedCommodityList whose dish_id matches the captured CommodityInfo,
 * then closes the sheet and redraws the form.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$21 implements AdapterView.OnItemClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CreateSpecialEventActivity activity;
   final CommodityInfo info;

   CreateSpecialEventActivity$21(CreateSpecialEventActivity activity, CommodityInfo info) {
      this.activity = activity;
      this.info = info;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
      // call is forwarded there and the local body below does not run.
      if(PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4078, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4078, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
      } else {
         StatService.onEvent(this.activity, "create_special_event", "天天特价已添加商品删除");

         // The position argument is reused as the loop index, so the tapped row does not matter.
         // The break stops after one removal, since removing shifts later indices down. With no
         // match the list stays unchanged, but the sheet still closes.
         for(position = 0; position < this.activity.mAddedCommodityList.size(); ++position) {
            if(((CommodityInfo)this.activity.mAddedCommodityList.get(position)).dish_id.equals(this.info.dish_id)) {
               this.activity.mAddedCommodityList.remove(position);
               break;
            }
         }

         this.activity.dismissCardDeleteSheet();
         this.activity.refreshUI(false);
      }
   }
}
