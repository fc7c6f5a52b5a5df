/*
 * Reacts to a row checkbox toggle in EventDetailDishView. It reads the dish from the checkbox tag
 * and, depending on the dish's current state, logs a StatService event and sends a pause or resume
 * request through NetInterface. Each request callback receives this listener and the toggled
 * checkbox, so it can refresh the view or revert the box.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.widget.CompoundButton;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishInfo;
import com.baidu.mobstat.StatService;

public class SellingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EventDetailDishView view;

    SellingCheckedChangeListener(EventDetailDishView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DishInfo tag = (DishInfo) buttonView.getTag();
        System.out.println(tag.dish_state);
        // State "1" (selling) sends a pause request and state "3" (paused) sends a resume request.
        // Each logs its own stat label.
        if (tag.dish_state.equals("1")) {
            StatService.onEvent(view.mContext, "create_special_event", "天天特价详情页暂停销售"); 
            NetInterface.cancelSellDish(view.dishActId, tag.dish_id, new CancelSellCallback(SellingCheckedChangeListener.this, buttonView));
        } else if (tag.dish_state.equals("3")) {
            StatService.onEvent(view.mContext, "create_special_event", "天天特价详情页恢复销售"); 
            NetInterface.reSellDish(view.dishActId, tag.dish_id, new ReSellCallback(SellingCheckedChangeListener.this, buttonView));
        } else {
        	// For any other state no request is sent, and mSellingCb, the last row built, is set
        	// to the opposite of isChecked.
        	view.mSellingCb.setChecked(!isChecked);
        }
        if (view.mOnRefreshListener == null) {
            System.out.println("lis null");
        }
    }

}
