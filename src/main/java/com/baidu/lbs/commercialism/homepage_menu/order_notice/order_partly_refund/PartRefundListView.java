package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.baidu.lbs.widget.ComLoadingFloatingExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Expandable list of part-refund requests already handled. Nothing is built until show() runs, so
 * refreshData and refresh need mListView and mAdapter from a prior show().
 */
public class PartRefundListView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DealedPartRefundAdapter mAdapter;
    private Context mContext;
    private ExpandableListView.OnGroupClickListener mGroupClickListener = new PartRefundListView$2(this);
    private ComLoadingFloatingExpandableListView mListView;
    private NetCallback<PartRefundDealedList> mNetCallback = new PartRefundListView$4(this);
    private View.OnClickListener mOnCardClickListener = new PartRefundListView$3(this);
    private View.OnClickListener mRetryClickListener = new PartRefundListView$1(this);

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
        // When a Robust patch is loaded for this method, the call goes to the patch and the body
        // below is skipped. The same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1428, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1428, new Class[0], Void.TYPE);
            return;
        }
        // 0 is View.VISIBLE.
        setVisibility(0);
        // init must come before refreshData, which uses mListView.
        if (this.mListView == null) {
            init();
        }
        refreshData();
    }

    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1429, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1429, new Class[0], Void.TYPE);
        } else {
            // 8 is View.GONE. The list and its data stay in place.
            setVisibility(8);
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1430, new Class[0], Void.TYPE);
            return;
        }
        this.mListView = new ComLoadingFloatingExpandableListView(this.mContext);
        this.mListView.setEmptyText("无已处理的部分退款");
        this.mListView.setEmptyDrawable(2130837608);
        // Group clicks are consumed, so groups opened by expandAll cannot be collapsed by tapping.
        this.mListView.getListView().setOnGroupClickListener(this.mGroupClickListener);
        this.mListView.setOnRetryClickListener(this.mRetryClickListener);
        this.mAdapter = new DealedPartRefundAdapter(this.mContext);
        this.mAdapter.setOnCardClickListener(this.mOnCardClickListener);
        WrapperExpandableListAdapter adapterWrapper = new WrapperExpandableListAdapter(this.mAdapter);
        this.mListView.getListView().setAdapter(adapterWrapper);
        addView(this.mListView);
    }

    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1431, new Class[0], Void.TYPE);
            return;
        }
        // The loading indicator stays up until refresh runs from mNetCallback. That happens on
        // success and on both failure paths.
        this.mListView.showLoading();
        NetInterface.getMerchantPartRefundDealedList(this.mNetCallback);
    }

    /**
     * data may be null when the call itself failed. failed is handed on to mListView.refresh.
     */
    final void refresh(PartRefundDealedList data, boolean failed) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(failed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1432, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(failed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1432, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mAdapter.setData(data);
        // This must follow setData so the loop sees the new group count.
        expandAll();
        this.mListView.hideLoading();
        this.mListView.refresh(failed);
    }

    private void expandAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1433, new Class[0], Void.TYPE);
            return;
        }
        // With zero groups the loop does nothing.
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
        // orderId is passed as given. The intent adds no NEW_TASK flag, unlike the header click.
        intent.putExtra("key_order_id", orderId);
        this.mContext.startActivity(intent);
    }
}
