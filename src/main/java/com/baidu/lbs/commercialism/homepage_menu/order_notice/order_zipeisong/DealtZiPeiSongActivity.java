/*
 * Shows the already-handled self-delivery (自配送) orders as an expandable list grouped by date.
 * onCreate triggers refreshData, which shows loading and calls NetInterface.getZiPeiSongDealtList
 * with DealtListCallback. Every outcome of that request ends in refresh, which hands the response
 * to DealtZiPeiSongAdapter, expands every group and ends the loading state. Group clicks are
 * swallowed so groups stay expanded, retry reloads the list, and tapping an order card opens
 * OrderDetailActivity for that order id. mListView and mAdapter are assigned only in
 * createContentView, so the load methods depend on it having run first.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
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

/**
 * 已处理自配送订单
 */
public class DealtZiPeiSongActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ComLoadingFloatingExpandableListView mListView;
    private DealtZiPeiSongAdapter mAdapter;

    /**
     * Each listener holds this activity and calls back into its package-private methods; all four
     * are created at field initialization, before createContentView wires them in.
     */
    private View.OnClickListener mRetryClickListener = new RetryClickListener(this);

    private ExpandableListView.OnGroupClickListener mGroupClickListener = new GroupClickListener(this);

    private View.OnClickListener mOnCardClickListener = new CardClickListener(this);

    /**
     * Sends every request outcome to refresh: success with fail=false, server failure with its
     * response and fail=true, and transport failure with null and fail=true.
     */
    private NetCallback<PartRefundDealedList> mNetCallback = new DealtListCallback(this);

    /**
     * setData must come first because expandAll reads the group count from mAdapter; with null
     * data the count is 0, nothing is expanded and the list is empty. Loading is hidden before
     * fail is passed to mListView.refresh.
     */
    final void refresh(final PartRefundDealedList jsonData, final boolean fail) {
        if (PatchProxy.isSupport(new Object[]{jsonData, new Byte(fail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1446, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonData, new Byte(fail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1446, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        mAdapter.setData(jsonData);
        expandAll();
        mListView.hideLoading();
        mListView.refresh(fail);
    }

    /**
     * Shared by the first load and by retry; mListView must already exist, since it is only
     * assigned in createContentView.
     */
    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1445, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1445, new Class[0], Void.TYPE);
        } else {
            mListView.showLoading();
            NetInterface.getZiPeiSongDealtList(mNetCallback);
        }
    }

    /**
     * Expands groups 0 through getGroupCount()-1 one by one, so three date groups lead to
     * expandGroup(0), expandGroup(1) and expandGroup(2).
     */
    private void expandAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1447, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1447, new Class[0], Void.TYPE);
        } else {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mListView.getListView().expandGroup(i);
            }
        }
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1443, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1443, new Class[0], View.class);
    }
        mListView = new ComLoadingFloatingExpandableListView(this);
        mListView.setEmptyText("无已处理的自配送订单");
        mListView.setEmptyDrawable(R.drawable.order_notice_list_empty);
        // The group listener goes on the inner ExpandableListView returned by getListView, not on
        // the loading wrapper view.
        mListView.getListView().setOnGroupClickListener(mGroupClickListener);
        mListView.setOnRetryClickListener(mRetryClickListener);
        mAdapter = new DealtZiPeiSongAdapter(this);
        mAdapter.setOnCardClickListener(mOnCardClickListener);
        // The list holds the wrapper, while new data still enters through mAdapter.setData and the
        // card listener is set on mAdapter itself.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        mListView.getListView().setAdapter(wrapperAdapter);
        return mListView;
    }

    @Override
    public String getMidText() {
        return "已处理自配送";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1444, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1444, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The first load starts right after super.onCreate returns; there is no saved-state
        // restore, so each creation fetches again.
        refreshData();
    }

    final void startOrderDetailActivity(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, 1448, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, 1448, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The order id travels under the extra key "key_order_id"; it is passed as given, even if
        // order_basic carried no id.
        Intent intent = new Intent(this, OrderDetailActivity.class);
    intent.putExtra("key_order_id", orderId);
    startActivity(intent);
    }

    public static class RetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final DealtZiPeiSongActivity activity;

        RetryClickListener(DealtZiPeiSongActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE);
            } else {
                // Retry simply repeats the full load, showing the loading state again.
                activity.refreshData();
            }
        }
    }

    public static class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final DealtZiPeiSongActivity activity;

        GroupClickListener(DealtZiPeiSongActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Returning true marks the click as handled, so ExpandableListView does not toggle the
            // group and every group stays as expandAll left it.
            return true;
        }
    }

    public static class CardClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final DealtZiPeiSongActivity activity;

        CardClickListener(DealtZiPeiSongActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1439, new Class[]{View.class}, Void.TYPE);
            } else if (view instanceof OrderViewSimpleCard) {
                OrderViewSimpleCard orderViewSimpleCard = (OrderViewSimpleCard) view;
                OrderInfo orderInfo = orderViewSimpleCard.getOrderInfo();
                if (orderInfo != null && orderInfo.order_basic != null) {
                    activity.startOrderDetailActivity(orderInfo.order_basic.order_id);
                }
            }
        }
    }

    public static class DealtListCallback extends NetCallback<PartRefundDealedList> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final DealtZiPeiSongActivity activity;

        DealtListCallback(DealtZiPeiSongActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRequestSuccess(int statusCode, String tokens, PartRefundDealedList jsonResponse) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), tokens, jsonResponse}, this, changeQuickRedirect, false, 1440, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), tokens, jsonResponse}, this, changeQuickRedirect, false, 1440, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
            } else {
                activity.refresh(jsonResponse, false);
            }
        }

        @Override
        public void onRequestFailure(int statusCode, String error, PartRefundDealedList jsonResponse) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), error, jsonResponse}, this, changeQuickRedirect, false, 1441, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), error, jsonResponse}, this, changeQuickRedirect, false, 1441, new Class[]{Integer.TYPE, String.class, PartRefundDealedList.class}, Void.TYPE);
            } else {
                // The base failure handling runs first; the failed response is still passed to
                // refresh, so any data it carries becomes the adapter's data.
                super.onRequestFailure(statusCode, error, jsonResponse);
                activity.refresh(jsonResponse, true);
            }
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1442, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1442, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else {
                super.onCallFailure(call, e);
                // A transport failure has no response, so the adapter gets null and the list is
                // left with zero groups.
                activity.refresh(null, true);
            }
        }
    }
}
