/*
 * Applies each reply for the confirmed tab to the fragment's confirmed-tab fields, then caches
 * today's results and redraws. A success replaces the stored list with this reply's orders, while
 * a failure only sets the error flag, so refresh can fall back to the cached snapshot.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.commercialism.ordermanage_menu.HisOrderSupply.HisOrderListener;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.List;

public class ConfirmedOrderListener implements HisOrderListener {
    
    final ManageOrderFragment fragment;
    
    ConfirmedOrderListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onHisOrderDone(List<OrderInfo> orderinfolist, int orderCount, String totalPrice, int errNo, String errStr, boolean canLoadMore) {
        fragment.mConfirmedError = (errNo != 0);
        
        if (!fragment.mConfirmedError) {
            fragment.mOrderCountConfirmed = orderCount;
            fragment.mTotalPriceConfirmed = totalPrice;
            fragment.mConfirmedOrderInfos.clear();
            fragment.mConfirmedOrderInfos.addAll(orderinfolist);
            fragment.mConfirmedCanLoadMore = canLoadMore;
        }
            
        fragment.saveHisOrderInfoToday(fragment.mConfirmedError);
        fragment.refresh(false);
        
        // The page advances after the redraw and only on a successful reply that has more data,
        // e.g. page 1 with canLoadMore true makes the next pull-up request page 2.
        if (canLoadMore && !fragment.mConfirmedError) {
            fragment.mConfirmedPageNo++;
        }
    }

}
