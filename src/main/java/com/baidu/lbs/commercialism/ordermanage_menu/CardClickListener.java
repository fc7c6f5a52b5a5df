/*
 * Opens the detail screen for an order when its card is tapped, passing the order id, the source
 * page tag and the cancel-application status as extras.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.content.Intent;
import android.view.View;

import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.net.type.OrderInfo;

public class CardClickListener implements View.OnClickListener {
    
    final ManageOrderFragment fragment;
    
    CardClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Clicks from any other view type, and cards without order info, are ignored.
        if (v instanceof OrderViewSimpleCard) {
            OrderViewSimpleCard card = (OrderViewSimpleCard) v;
            OrderInfo bean = card.getOrderInfo();
            if (bean != null) {
                Intent intent = OrderInfo.jumpByOrderId(fragment.mContext, bean);
                // Android requires the new-task flag when an activity is started from a context
                // that is not an activity, and mContext is taken from DuApp.getAppContext().
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_order_id", bean.order_basic.order_id);
                intent.putExtra("key_page_from", "manageorder");
                intent.putExtra("key_apply_cancel_status", bean.order_basic.apply_cancel_status);
                fragment.mContext.startActivity(intent);
            }
        }
    }
}
