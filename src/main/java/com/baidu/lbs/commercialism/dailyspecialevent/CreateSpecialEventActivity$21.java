/*
 * Item handler of the delete sheet opened for one commodity. It logs an analytics event and
 * removes the first added entry whose dish_id matches the captured commodity. It then closes the
 * sheet and redraws.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.mobstat.StatService;

class CreateSpecialEventActivity$21 implements AdapterView.OnItemClickListener {
    final CreateSpecialEventActivity this$0;
    /**
     * The commodity the sheet was opened for, fixed when the listener is built.
     */
    final CommodityInfo val$info;

    CreateSpecialEventActivity$21(CreateSpecialEventActivity this$0, CommodityInfo commodityInfo) {
        this.this$0 = this$0;
        this.val$info = commodityInfo;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        StatService.onEvent(this.this$0, "create_special_event", "天天特价已添加商品删除");
        for (int i = 0; i < this.this$0.mAddedCommodityList.size(); i++) {
            if (((CommodityInfo) this.this$0.mAddedCommodityList.get(i)).dish_id.equals(this.val$info.dish_id)) {
                this.this$0.mAddedCommodityList.remove(i);
                // Stopping at the first match removes one entry even if dish_ids repeat. If none
                // match, the list is unchanged.
                break;
            }
        }
        this.this$0.dismissCardDeleteSheet();
        this.this$0.refreshUI(false);
    }
}
