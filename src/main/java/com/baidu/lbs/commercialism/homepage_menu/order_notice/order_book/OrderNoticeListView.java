/*
 * Shows a paged, pull-to-refresh list of orders built on ComLogicListView<OrderList>. It fetches
 * each page through NetInterface.getHisOrderList, then unpacks each OrderList response into its
 * order array and its total count. Rows are drawn by an OrderSimpleCardAdapter, and tapping a card
 * opens OrderDetailActivity tagged "ordernotice", after the intent passes through the overridable
 * customClick hook. Each patchable method first asks Robust's PatchProxy whether a patch is
 * installed; if one is, the call is forwarded to it and the body is skipped.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_book;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.adapter.OrderSimpleCardAdapter;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class OrderNoticeListView<T> extends ComLogicListView<OrderList> {
    /**
     * The PatchProxy checks in this class read this field to decide whether a method call is
     * redirected to a Robust patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every getAdapter call, so it always refers to the most recently built adapter.
     */
    private OrderSimpleCardAdapter mAdapter;

    public OrderNoticeListView(Context context) {
        super(context);
    }

    public OrderNoticeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.order_notice_list_empty;
    }

    @Override
    public String getEmptyText() {
        return "无预约单提醒";
    }

    /**
     * Only the page number changes between calls. Every other filter argument and the
     * "OrderNoticeView" tag are fixed literals, so every page comes from the same query.
     */
    @Override
    public void onSendRequest(int page, JsonCallback callback) {
        // When a patch for this method is active, the patched version runs and no request is sent
        // from here.
        if (PatchProxy.isSupport(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1385,
                new Class[]{int.class, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), callback}, this, changeQuickRedirect, false, 1385,
                    new Class[]{int.class, JsonCallback.class}, Void.TYPE);
            return;
        }

        NetInterface.getHisOrderList("", "", page, "5", "", "1", "", "", "", callback, "OrderNoticeView");
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1384, new Class[0],
                BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1384,
                    new Class[0], BaseGroupAdapter.class);
        }

        // A new adapter is created on each call, and its card listener is routed to this class's
        // private onCardClick.
        mAdapter = new OrderSimpleCardAdapter(mContext);
        mAdapter.setOnCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClick(v);
            }
        });
        return mAdapter;
    }

    /**
     * Ignores clicks from views that are not OrderViewSimpleCard, and cards that carry no
     * OrderInfo.
     */
    private void onCardClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1387, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1387, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (v instanceof OrderViewSimpleCard) {
            OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
            if (info != null) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("key_order_id", info.order_basic.order_id);
                intent.putExtra("key_page_from", "ordernotice");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Runs before startActivity, so an override can add extras or alter the intent
                // that is actually launched.
                customClick(intent, info);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Hook for subclasses that reuse this class's click handling. The default adds nothing, so the
     * intent launches unchanged.
     */
    public void customClick(Intent intent, OrderInfo info) {

    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * Copies order_list into a new ArrayList, keeping its order. A null response or a null array
     * yields null, an empty array yields an empty list, and an array of three orders yields a
     * three-element list.
     */
    @Override
    public List extractResponseData(OrderList o) {
        List<OrderInfo> list = null;
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 1386, new Class[]{OrderList.class}, List.class)) {
            return (List<OrderInfo>) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 1386, new Class[]{OrderList.class}, List.class);
        } else {
            if (o != null && o.order_list != null) {
                list = new ArrayList<OrderInfo>();
                for (int i = 0; i < o.order_list.length; i++) {
                    list.add(o.order_list[i]);
                }
            }
        }
        return list;
    }

    @Override
    public int extractResponseTotalCount(OrderList o) {
        // Uses the server-reported order_count rather than the size of the current page, and falls
        // back to 0 for a null response.
        return o != null ? o.order_count : 0;
    }
}
