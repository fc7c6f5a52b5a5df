/*
 * Shows the merchant's already-processed partial refunds in an expandable list that is built on
 * first use. show makes the view visible, creates the list and adapter on its first call, and then
 * reloads the data every time; hide only hides the view. refreshData shows a loading state and
 * requests getMerchantPartRefundDealedList with DealtListCallback, and both success and failure
 * lead into refresh. refresh hands the data to the adapter, expands every group, clears loading
 * and reports whether the load failed. refreshData and refresh use mListView and mAdapter, so show
 * must have run first.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.baidu.lbs.widget.ComLoadingFloatingExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.net.type.OrderInfo;
import java.io.IOException;
import okhttp3.Call;

public class PartRefundListView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DealedPartRefundAdapter mAdapter;
    private Context mContext;
    /**
     * The listeners and callback are field initializers that each hold this view, so they are
     * ready before init wires them to the list.
     */
    private ExpandableListView.OnGroupClickListener mGroupClickListener = new GroupClickListener(this);
    private ComLoadingFloatingExpandableListView mListView;
    private NetCallback<PartRefundDealedList> mNetCallback = new DealtListCallback(this);
    private View.OnClickListener mOnCardClickListener = new CardClickListener(this);
    private View.OnClickListener mRetryClickListener = new RetryClickListener(this);

    private int mode;

    public PartRefundListView(Context context) {
        super(context);
        this.mContext = context;
    }

    public PartRefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1428, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1428, new Class[0], Void.TYPE);
            return;
        }
        setVisibility(View.VISIBLE);
        // mListView doubles as the "already built" flag, so later show calls reuse the same list
        // and adapter instead of adding another child.
        if (this.mListView == null) {
            init();
        }
        // Runs on every show, so a hidden-then-shown view always requests fresh data.
        refreshData();
    }

    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1429, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1429, new Class[0], Void.TYPE);
        } else {
            // The list and its data stay in place.
            setVisibility(View.GONE);
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1430, new Class[0], Void.TYPE);
            return;
        }
        this.mListView = new ComLoadingFloatingExpandableListView(this.mContext);
        this.mListView.setEmptyText("无已处理的部分退款");
        this.mListView.setEmptyDrawable(R.drawable.order_notice_list_empty);
        // Group clicks go to GroupClickListener, which consumes them so groups cannot be
        // collapsed.
        this.mListView.getListView().setOnGroupClickListener(this.mGroupClickListener);
        this.mListView.setOnRetryClickListener(this.mRetryClickListener);
        this.mAdapter = new DealedPartRefundAdapter(this.mContext);
        this.mAdapter.setOnCardClickListener(this.mOnCardClickListener);
        // The list is given the wrapper, while expandAll reads group counts directly from
        // mAdapter.
        WrapperExpandableListAdapter adapterWrapper = new WrapperExpandableListAdapter(this.mAdapter);
        this.mListView.getListView().setAdapter(adapterWrapper);
        addView(this.mListView);
    }

    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1431, new Class[0], Void.TYPE);
            return;
        }
        // Loading is shown before the request, and refresh hides it on every outcome, whether
        // success, server failure or call failure.
        this.mListView.showLoading();
        NetInterface.getMerchantPartRefundDealedList(this.mNetCallback);
    }

    final void refresh(PartRefundDealedList data, boolean failed) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(failed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1432, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(failed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1432, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // data is null when it comes from onCallFailure, so setData must accept null. The data is
        // set before expandAll so that the group count reflects the new data.
        this.mAdapter.setData(data);
        expandAll();
        this.mListView.hideLoading();
        // failed is false from onRequestSuccess and true from both failure callbacks.
        this.mListView.refresh(failed);
    }

    private void expandAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1433, new Class[0], Void.TYPE);
            return;
        }
        // The count is read on each pass. With 3 groups, expandGroup is called for 0, 1 and 2;
        // with 0 groups, nothing is expanded.
        for (int i = 0; i < this.mAdapter.getGroupCount(); i++) {
            this.mListView.getListView().expandGroup(i);
        }
    }

    final void startOrderDetailActivity(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, 1434, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, 1434, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this.mContext, OrderDetailActivity.class);
        // The order id travels under "key_order_id" and may be null if the card's order has none.
        intent.putExtra("key_order_id", orderId);
        // No FLAG_ACTIVITY_NEW_TASK is added here, unlike DealtListClickListener, so this relies
        // on mContext being able to start an activity as is.
        this.mContext.startActivity(intent);
    }

    public static class RetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PartRefundListView listView;

        RetryClickListener(PartRefundListView listView) {
            this.listView = listView;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1423, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1423, new Class[]{View.class}, Void.TYPE);
            } else {
                // Retry repeats the whole load, including the loading state and a new request.
                this.listView.refreshData();
            }
        }
    }

    public static class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PartRefundListView listView;

        GroupClickListener(PartRefundListView listView) {
            this.listView = listView;
        }

        // Consume group clicks so the groups stay expanded
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return true;
        }
    }

    public static class CardClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PartRefundListView listView;

        CardClickListener(PartRefundListView listView) {
            this.listView = listView;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1424, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1424, new Class[]{View.class}, Void.TYPE);
            } else if (v instanceof OrderViewSimpleCard) {
                OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
                if (info != null && info.order_basic != null) {
                    this.listView.startOrderDetailActivity(info.order_basic.order_id);
                }
            }
        }
    }

    public static class DealtListCallback extends NetCallback<PartRefundDealedList> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PartRefundListView listView;

        DealtListCallback(PartRefundListView listView) {
            this.listView = listView;
        }

        @Override
        public void onRequestSuccess(int statusCode, String extraMessage, PartRefundDealedList data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1425, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1425, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
            } else {
                // Success always counts as not failed, even if data is null.
                this.listView.refresh(data, false);
            }
        }

        @Override
        public void onRequestFailure(int statusCode, String extraMessage, PartRefundDealedList data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1426, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), extraMessage, data}, this, changeQuickRedirect, false, 1426, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
                return;
            }
            // Base failure handling runs first; then the list is refreshed with whatever data the
            // failure response carried, and the load is marked as failed.
            super.onRequestFailure(statusCode, extraMessage, data);
            this.listView.refresh(data, true);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1427, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1427, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, e);
            // A transport failure has no response body, so null is passed and the adapter is given
            // no data.
            this.listView.refresh(null, true);
        }
    }
}
