/*
 * Applies each reply for the invalid tab to the fragment's invalid-tab fields, then caches today's
 * results and redraws. A success replaces the stored list, count, total and load-more flag with
 * this reply's values, while a failure only sets the error flag, so refresh can use the cached
 * snapshot.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.commercialism.ordermanage_menu.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.List;

public class InvalidOrderListener implements HisOrderListener {
    
    final ManageOrderFragment fragment;
    
    InvalidOrderListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onHisOrderDone(List<OrderInfo> orderinfolist, int orderCount, String totalPrice, int errNo, String errStr, boolean canLoadMore) {
        fragment.mInvalidError = (errNo != 0);
        
        if (!fragment.mInvalidError) {
            fragment.mOrderCountInvalid = orderCount;
            fragment.mTotalPriceInvalid = totalPrice;
            fragment.mInvalidOrderInfos.clear();
            fragment.mInvalidOrderInfos.addAll(orderinfolist);
            fragment.mInvalidCanLoadMore = canLoadMore;
        }
        
        fragment.saveHisOrderInfoToday(fragment.mInvalidError);
        fragment.refresh(false);
        
        // Runs after the redraw and only on success with more data, e.g. page 3 with canLoadMore
        // true makes the next pull-up ask for page 4.
        if (canLoadMore && !fragment.mInvalidError) {
            fragment.mInvalidPageNo++;
        }
    }

}
