package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.view.View;

import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens order detail for a tapped order card.
 */
public class DealtZiPeiSongActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DealtZiPeiSongActivity activity;

    DealtZiPeiSongActivity$3(DealtZiPeiSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, Void.TYPE);
        } else if (view instanceof OrderViewSimpleCard) {
            OrderViewSimpleCard orderViewSimpleCard = (OrderViewSimpleCard) view;
            OrderInfo orderInfo = orderViewSimpleCard.getOrderInfo();
            // Nothing happens when the card has no order info or no order_basic.
            if (orderInfo != null && orderInfo.order_basic != null) {
                activity.startOrderDetailActivity(orderInfo.order_basic.order_id);
            }
        }
    }
}
