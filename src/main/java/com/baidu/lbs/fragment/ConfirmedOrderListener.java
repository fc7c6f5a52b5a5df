/*
 * Applies one page of confirmed-order results to the fragment. On success it replaces the
 * fragment's confirmed list, count and income and stores the load-more flag. Whatever the outcome,
 * it then offers a snapshot for saving and redraws the view. A successful page that reports more
 * data advances the page counter.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.datasupply.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.List;

/**
 * 已确认订单回调
 */
class ConfirmedOrderListener implements HisOrderListener {

    final ManageOrderFragment fragment;

    ConfirmedOrderListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHisOrderDone(List<OrderInfo> orderInfoList, int total,
            String income, int errNo, String errStr, boolean canLoadMore) {

        // Any nonzero errNo counts as failure, and the previous list and totals are kept.
        // refresh() can then substitute cached data for them.
        fragment.mConfirmedError = (errNo != 0);
        if (!fragment.mConfirmedError) {
            fragment.mOrderCountConfirmed = total;
            fragment.mTotalPriceConfirmed = income;
            // The list is cleared and refilled, not appended to, so it holds only the page just
            // received.
            fragment.mConfirmedOrderInfos.clear();
            fragment.mConfirmedOrderInfos.addAll(orderInfoList);
            fragment.mConfirmedCanLoadMore = canLoadMore;
        }

        fragment.saveHisOrderInfoToday(fragment.mConfirmedError);

        fragment.refresh(false);

        // The counter only moves after a successful page that reports more, so the next getData
        // asks for the following page.
        if (canLoadMore && (!fragment.mConfirmedError)) {
            fragment.mConfirmedPageNo++;
        }

        // 登录失效时重新登录
        if (errNo == -409) {
            LoginManager.getInstance().reLogin();
        }
    }
}
