/*
 * A variant of OrderNoticeListView that changes only its request and its empty-state text. It
 * sends a getHisOrderList query with a different set of fixed filter arguments. The adapter, the
 * card clicks tagged "ordernotice" with the customClick hook, and the response parsing are all
 * inherited unchanged.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_overtime;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book.OrderNoticeListView;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderNoticeSpecialCancelListView extends OrderNoticeListView<OrderList> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderNoticeSpecialCancelListView(Context context) {
        super(context);
    }

    public OrderNoticeSpecialCancelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides the inherited sendRequest rather than onSendRequest. Only the page number varies
     * between calls, and the fixed literals fill different argument positions than the parent's
     * query does.
     */
    @Override
    public void sendRequest(int page, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1394,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1394,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }

        NetInterface.getHisOrderList("", "", page, "", "", "", "24", "", "", callback, "OrderNoticeView");
    }

    @Override
    public String getEmptyText() {
        return "无配送超时提醒";
    }
}
