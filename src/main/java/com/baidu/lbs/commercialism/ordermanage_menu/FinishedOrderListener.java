/*
 * Applies each reply for the finished tab to the fragment's finished-tab fields, then caches
 * today's results and redraws. A success replaces the stored list, count, total and load-more flag
 * with this reply's values, while a failure only sets the error flag, so refresh can use the
 * cached snapshot.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.commercialism.ordermanage_menu.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.List;

public class FinishedOrderListener implements HisOrderListener {
    
    final ManageOrderFragment fragment;
    
    FinishedOrderListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onHisOrderDone(List<OrderInfo> orderinfolist, int orderCount, String totalPrice, int errNo, String errStr, boolean canLoadMore) {
        fragment.mFinishedError = (errNo != 0);
        
        if (!fragment.mFinishedError) {
            fragment.mOrderCountFinished = orderCount;
            fragment.mTotalPriceFinished = totalPrice;
            fragment.mFinishedOrderInfos.clear();
            fragment.mFinishedOrderInfos.addAll(orderinfolist);
            fragment.mFinishedCanLoadMore = canLoadMore;
        }
        
        fragment.saveHisOrderInfoToday(fragment.mFinishedError);
        fragment.refresh(false);
        
        // The page advances only after a successful reply that reports more data, so the next
        // getData asks for the following page.
        if (canLoadMore && !fragment.mFinishedError) {
            fragment.mFinishedPageNo++;
        }
    }

}
