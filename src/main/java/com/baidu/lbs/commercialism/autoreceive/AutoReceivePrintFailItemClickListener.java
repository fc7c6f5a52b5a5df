/*
 * Opens the order detail screen for a print-failure row when its arrow label is clicked, using the
 * OrderStatisticItem that refreshUI stored as that label's tag, and logs an order_to_handle event
 * through StatService.
 */
package com.baidu.lbs.commercialism.autoreceive;

import android.view.View;

import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.mobstat.StatService;

class AutoReceivePrintFailItemClickListener implements View.OnClickListener {
    private final AutoReceivePrintFailListActivity activity;

    AutoReceivePrintFailItemClickListener(AutoReceivePrintFailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderStatisticItem ordertem = (OrderStatisticItem) v.getTag();
        activity.startOrderDetailActivity(ordertem);

        StatService.onEvent(activity, "order_to_handle",
        "自动接单打印失败订单点击");
    }
}
