/*
 * Shows the handled partial-refund orders in an expandable list, split by a two-tab header where
 * tab 0 loads user-initiated and tab 1 merchant-initiated refunds. Selecting a tab stores its
 * index in position and calls refreshData, which clears the list, shows the loading state and
 * starts the matching NetInterface request wrapped by forPosition. forPosition passes a response
 * on to mNetCallback only if position still equals the tab the request was sent for, so a late
 * reply for a tab the user has left is dropped. mNetCallback then calls refresh, which hands the
 * data to DealedPartRefundAdapter, expands every date group and hands the failure flag to the list
 * view. Tapping an order card opens a detail screen chosen by the current tab.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.PartRefundDealedList;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.ComLoadingFloatingExpandableListView;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.io.IOException;

import okhttp3.Call;

/**
 * “订单通知”内的“订单部分退款”的”已处理“的界面
 */
public class DealedPartRefundActivity extends BaseTitleActivity {

    /**
     * Wraps the expandable list with loading, empty and retry display; it is built in
     * initListView, so refreshData and refresh need createContentView to have run first.
     */
    private ComLoadingFloatingExpandableListView mListView;
    private DealedPartRefundAdapter mAdapter;
    private TitleTopItemWrapView mTopView;
    /**
     * title标示
     */
    int position = 0;

    /**
     * 点击重试接口
     */
    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        // mListView 中点击刷新按钮后触发
        @Override
        public void onClick(View v) {
            refreshData();
        }
    };
    /**
     * group点击接口，已处理的group无点击效果
     */
    private ExpandableListView.OnGroupClickListener mGroupClickListener = new ExpandableListView.OnGroupClickListener() {

        // Returning true consumes the click, so the list does not toggle the group and every group
        // stays as expandAll left it.
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return true;
        }
    };

    /**
     * 点击了列表元素触发的接口
     */
    private View.OnClickListener mOnCardClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v instanceof OrderViewSimpleCard) {
                // The merchant tab (1) opens the general order detail; any other tab opens
                // PartRefundDetailActivity. A card whose order info or order_basic is null does
                // nothing.
                if (position == 1) {
                    OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
                    if (info != null && info.order_basic != null) {
                        startOrderDetailActivity(info.order_basic.order_id);
                    }
                } else {
                    OrderInfo info = ((OrderViewSimpleCard) v).getOrderInfo();
                    if (info != null && info.order_basic != null) {
                        startUserPartRefundActivity(info.order_basic.order_id);
                    }
                }
            }
        }
    };

    private NetCallback<PartRefundDealedList> mNetCallback = new NetCallback<PartRefundDealedList>() {

        @Override
        public void onRequestSuccess(int errno, String errmsg, PartRefundDealedList data) {
            refresh(data, false);
        }

        @Override
        public void onRequestFailure(int errno, String errmsg, PartRefundDealedList data) {
            // On a server-side error, whatever data came back, possibly null, is still given to
            // the adapter, but the list is flagged as failed.
            super.onRequestFailure(errno, errmsg, data);
            refresh(data, true);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            // A transport failure carries no data, so the adapter is emptied and the list flagged
            // as failed.
            refresh(null, true);
        }
    };

    /**
     * 仅在请求时的title仍为当前title时才把结果交给mNetCallback
     */
    private NetCallback<PartRefundDealedList> forPosition(final int requestPosition) {
        // For example, a request sent on tab 0 that is answered after the user switched to tab 1
        // finds position 1 and is discarded, leaving tab 1's own request to fill the list.
        return new NetCallback<PartRefundDealedList>() {
            @Override
            public void onRequestSuccess(int errno, String errmsg, PartRefundDealedList data) {
                if (requestPosition == position) {
                    mNetCallback.onRequestSuccess(errno, errmsg, data);
                }
            }

            @Override
            public void onRequestFailure(int errno, String errmsg, PartRefundDealedList data) {
                if (requestPosition == position) {
                    mNetCallback.onRequestFailure(errno, errmsg, data);
                }
            }

            @Override
            public void onCallFailure(Call call, IOException e) {
                if (requestPosition == position) {
                    mNetCallback.onCallFailure(call, e);
                }
            }
        };
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Clearing first keeps the previous tab's orders from showing under the new tab while
        // loading; this call also hides the loading state, so showLoading must come after it.
        refresh(null, false);

        mListView.showLoading();
        // Only 0 and 1 start a request; any other position leaves the list cleared with loading
        // shown.
        switch (position) {
            // 用户发起的
            case 0:
                NetInterface.getUserPartRefundDealedList(forPosition(position));
                break;
            // 商户发起的
            case 1:
                NetInterface.getMerchantPartRefundDealedList(forPosition(position));
                break;
        }

    }

    /**
     * 跳转到订单详情页
     */
    final void startOrderDetailActivity(String orderId) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Both launchers pass the order id under the same key_order_id extra.
        intent.putExtra("key_order_id", orderId);
        startActivity(intent);
    }

    /**
     * 跳转到详情页
     */
    final void startUserPartRefundActivity(String orderId) {
        Intent intent = new Intent(this, PartRefundDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        // Unlike startOrderDetailActivity, this one also adds the extra type set to 1.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void expandAll() {
        // Groups cannot be toggled by tapping, so each one is expanded after every data change;
        // with null data the count is 0 and nothing is expanded.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.getListView().expandGroup(i);
        }
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.order_notice_dealed_part_refund);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load uses tab 0, the initial value of position.
        refreshData();
    }

    @Override
    public View createContentView() {
        // Both views must exist before they are added below, with the tab bar placed above the
        // list.
        initTitleTopView();
        initListView();
        // 整体界面LinearLayout
        LinearLayout mLinear = new LinearLayout(this);
        mLinear.setOrientation(LinearLayout.VERTICAL);
        mLinear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinear.addView(mTopView);
        mLinear.addView(mListView);
        return mLinear;
    }

    /**
     * 初始化ExpandableListView
     */
    private void initListView() {
        // 进度条
        mListView = new ComLoadingFloatingExpandableListView(this);
        mListView.setEmptyText("无已处理的部分退款");
        mListView.setEmptyDrawable(R.drawable.order_notice_list_empty);
        mListView.getListView().setOnGroupClickListener(mGroupClickListener);
        mListView.setOnRetryClickListener(mRetryClickListener);
        mAdapter = new DealedPartRefundAdapter(this);
        mAdapter.setOnCardClickListener(mOnCardClickListener);
        // The list is given the wrapper rather than mAdapter directly; data changes still go
        // through mAdapter.setData.
        WrapperExpandableListAdapter adapter = new WrapperExpandableListAdapter(mAdapter);
        mListView.getListView().setAdapter(adapter);
        mListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * 初始化top上面的“用户发起的”和“商户发起的”
     */
    private void initTitleTopView() {
        mTopView = new TitleTopItemWrapView(this);
        // Array order matches the position values in refreshData: index 0 is user-initiated, index
        // 1 merchant-initiated.
        String[] titles = new String[]{"用户发起的", "商户发起的"};
        mTopView.setTitle(titles);
        // 监听位置
        mTopView.setOnTitleSelectedListener(new TitleTopItemWrapView.OnTitleSelectedListener() {
            public void onTitleSelected(int position) {
                // Position is updated before refreshData so the new request and its forPosition
                // filter use the newly selected tab.
                DealedPartRefundActivity.this.position = position;

                refreshData();
            }
        });
        // Fixed height of 40dp, converted to pixels for the device density.
        mTopView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 40)));
    }

    /**
     * 刷新组内容
     *
     * @param data  数据
     * @param faild 是否失败
     */
    final void refresh(PartRefundDealedList data, boolean faild) {
        // Null data is accepted: the adapter then reports no groups, which empties the list.
        mAdapter.setData(data);
        expandAll();

        mListView.hideLoading();
        // The failure flag is handed on only after the loading state is hidden.
        mListView.refresh(faild);

    }


}
