package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.view.View;

import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PartRefundListView$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PartRefundListView listView;

    PartRefundListView$3(PartRefundListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1424, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1424, new Class[]{View.class}, Void.TYPE);
        } else if (v instanceof OrderViewSimpleCard) {
            OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
            // A card with no order info or no order_basic opens nothing. Otherwise its order_id,
            // even if null, goes to the detail screen.
            if (info != null && info.order_basic != null) {
                this.listView.startOrderDetailActivity(info.order_basic.order_id);
            }
        }
    }
}
