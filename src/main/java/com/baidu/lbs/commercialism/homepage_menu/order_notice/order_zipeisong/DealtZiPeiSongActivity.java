package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.baidu.lbs.widget.ComLoadingFloatingExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 已处理自配送订单
 */
public class DealtZiPeiSongActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ComLoadingFloatingExpandableListView mListView;
    private DealtZiPeiSongAdapter mAdapter;

    private View.OnClickListener mRetryClickListener = new DealtZiPeiSongActivity$1(this);

    private ExpandableListView.OnGroupClickListener mGroupClickListener = new DealtZiPeiSongActivity$2(this);

    private View.OnClickListener mOnCardClickListener = new DealtZiPeiSongActivity$3(this);

    private NetCallback<PartRefundDealedList> mNetCallback = new DealtZiPeiSongActivity$4(this);

    final void refresh(final PartRefundDealedList jsonData, final boolean fail) {
        // When a patch is installed for this method, PatchProxy runs it and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{jsonData, new Byte(fail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1446, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonData, new Byte(fail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1446, new Class[]{PartRefundDealedList.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Called on success and on failure; jsonData may be null, which empties the list. setData
        // must run before expandAll, which reads the new group count.
        mAdapter.setData(jsonData);
        expandAll();
        // Every response path ends here, so the loading state is always cleared after a request.
        mListView.hideLoading();
        mListView.refresh(fail);
    }

    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1445, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1445, new Class[0], Void.TYPE);
        } else {
            // Also the retry action; the callback always ends in refresh().
            mListView.showLoading();
            NetInterface.getZiPeiSongDealtList(mNetCallback);
        }
    }

    private void expandAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1447, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1447, new Class[0], Void.TYPE);
        } else {
            // Expands groups 0 to count-1; with no data the count is 0 and nothing expands.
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
        // refresh() and expandAll() use mListView and mAdapter, which are only assigned here.
        mListView = new ComLoadingFloatingExpandableListView(this);
        mListView.setEmptyText("无已处理的自配送订单");
        mListView.setEmptyDrawable(2130837608);
        // Group clicks are consumed, so groups stay expanded.
        mListView.getListView().setOnGroupClickListener(mGroupClickListener);
        mListView.setOnRetryClickListener(mRetryClickListener);
        mAdapter = new DealtZiPeiSongAdapter(this);
        mAdapter.setOnCardClickListener(mOnCardClickListener);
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
        // The first request is sent once the activity is created.
        refreshData();
    }

    final void startOrderDetailActivity(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, 1448, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, 1448, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, OrderDetailActivity.class);
    intent.putExtra("key_order_id", orderId);
    startActivity(intent);
    }
}
