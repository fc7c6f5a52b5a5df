/*
 * Starts deleting a print-failure row on long press: it finds the row's arrow label, takes the
 * order id from the OrderStatisticItem refreshUI tagged on it, opens the confirm dialog for that
 * id and logs an order_to_handle event.
 */
package com.baidu.lbs.commercialism.autoreceive;

import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.model.OrderStatisticItem;
import com.baidu.mobstat.StatService;

class AutoReceivePrintFailItemLongClickListener implements View.OnLongClickListener {
    private final AutoReceivePrintFailListActivity activity;

    AutoReceivePrintFailItemLongClickListener(AutoReceivePrintFailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView tv = (TextView) v.findViewById(R.id.id_arrow);
        OrderStatisticItem item = (OrderStatisticItem) tv.getTag();
        String orderId = item.orderId;
        activity.showDialog(orderId);
        StatService.onEvent(activity, "order_to_handle",
        "自动接单打印失败订单删除");
        // Returning true marks the long press as consumed.
        return true;
    }

}
