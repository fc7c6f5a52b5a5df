/*
 * Applies one page of finished-order results to the fragment. On success it replaces the finished
 * list, count, income and load-more flag. It then offers today's snapshot for saving, redraws the
 * view, and advances the page counter when more pages remain.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.datasupply.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.List;

/**
 * 已完成订单回调
 */
class FinishedOrderListener implements HisOrderListener {
    final ManageOrderFragment fragment;

    FinishedOrderListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHisOrderDone(List<OrderInfo> orderInfoList, int total,
            String income, int errNo, String errStr, boolean canLoadMore) {
        // A nonzero errNo keeps the old data and leaves the tab flagged, so refresh() may fill it
        // from the cache.
        fragment.mFinishedError = (errNo != 0);
        if (!fragment.mFinishedError) {
            fragment.mOrderCountFinished = total;
            fragment.mTotalPriceFinished = income;
            fragment.mFinishedOrderInfos.clear();
            fragment.mFinishedOrderInfos.addAll(orderInfoList);

            fragment.mFinishedCanLoadMore = canLoadMore;
        }

        fragment.saveHisOrderInfoToday(fragment.mFinishedError);

        fragment.refresh(false);

        // Advancing only on success with more data means a failed page is requested again on the
        // next pull.
        if (canLoadMore && (!fragment.mFinishedError)) {
            fragment.mFinishedPageNo++;
        }
    }
}
