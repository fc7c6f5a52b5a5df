/*
 * Opens the order detail screen for a tapped order card, passing the order id, a fixed source tag
 * and the cancel-request status as intent extras.
 */
package com.baidu.lbs.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.widget.order.OrderViewSimpleCard;

/**
 * 订单item单击事件监听
 */
class CardClickListener implements OnClickListener {
    final ManageOrderFragment fragment;

    CardClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view type, or from a card without order data, are ignored.
        if (v instanceof OrderViewSimpleCard) {
            OrderViewSimpleCard view = (OrderViewSimpleCard) v;
            OrderInfo orderInfo = view.getOrderInfo();
            if (orderInfo != null) {
                Intent intent = new Intent();
                intent.setClass(fragment.mContext, OrderDetailActivity.class);
                // Starting an activity from a non-activity context requires NEW_TASK, and the
                // fragment's context comes from DuApp.getAppContext().
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_order_id", orderInfo.order_basic.order_id);
                intent.putExtra("key_page_from", "manageorder");
                intent.putExtra("key_apply_cancel_status", orderInfo.order_basic.apply_cancel_status);
                fragment.mContext.startActivity(intent);
            }
        }
    }
}
