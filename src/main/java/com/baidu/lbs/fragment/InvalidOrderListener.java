/*
 * Applies one page of invalid-order results to the fragment. On success it replaces the invalid
 * list, count, income and load-more flag. It then offers today's snapshot for saving, redraws the
 * view, and advances the page counter when more pages remain.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.datasupply.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.List;

/**
 * 已无效订单回调
 */
class InvalidOrderListener implements HisOrderListener {
    final ManageOrderFragment fragment;

    InvalidOrderListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHisOrderDone(List<OrderInfo> orderInfoList, int total,
            String income, int errNo, String errStr, boolean canLoadMore) {
        // A nonzero errNo keeps the previous data and marks the tab as failed for refresh() and
        // refreshHisData.
        fragment.mInvalidError = (errNo != 0);
        if (!fragment.mInvalidError) {
            fragment.mOrderCountInvalid = total;
            fragment.mTotalPriceInvalid = income;
            fragment.mInvalidOrderInfos.clear();
            fragment.mInvalidOrderInfos.addAll(orderInfoList);

            fragment.mInvalidCanLoadMore = canLoadMore;
        }

        fragment.saveHisOrderInfoToday(fragment.mInvalidError);

        fragment.refresh(false);

        // A failed page leaves the counter unchanged, so the same page is retried next time.
        if (canLoadMore && (!fragment.mInvalidError)) {
            fragment.mInvalidPageNo++;
        }
    }
}
