package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the header row built in OrderNoticePartRefundListView.init.
 */
public class OrderNoticePartRefundListView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderNoticePartRefundListView listView;

    OrderNoticePartRefundListView$1(OrderNoticePartRefundListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1418, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1418, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this.listView.mContext, DealedPartRefundActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is needed when mContext is not an Activity.
        intent.addFlags(268435456);
        this.listView.mContext.startActivity(intent);
    }
}
