/*
 * Receives the result of a historical order query and copies it into SearchActivity: the count,
 * the total price, the order list, whether more pages exist and whether the call failed. It then
 * asks the activity to redraw. The page counter moves on only after a successful page that reports
 * more to load.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchActivityHisOrderListener implements HisOrderSupply.HisOrderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    SearchActivityHisOrderListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onHisOrderDone(List<OrderInfo> orderInfos, int orderCount, String totalPrice, int statusCode, String message, boolean canLoadMore) {
        // The boolean is handed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{orderInfos, new Integer(orderCount), totalPrice, new Integer(statusCode), message, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2335, new Class[]{List.class, Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfos, new Integer(orderCount), totalPrice, new Integer(statusCode), message, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2335, new Class[]{List.class, Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.activity.mOrderCount = orderCount;
        this.activity.mTotalPrice = totalPrice;
        this.activity.mCanloadMore = canLoadMore;
        // Any nonzero status code counts as an error; 0 is the only success value.
        this.activity.mIsError = statusCode != 0;
        this.activity.mSearchOrder = orderInfos;
        this.activity.refresh(this.activity.mIsError);
        // For example, a successful page with more to load takes mPageNo from 1 to 2. An error or
        // the last page leaves it at 1, so the next request asks for the same page.
        if (this.activity.mCanloadMore && !this.activity.mIsError) {
            this.activity.mPageNo++;
        }
    }
}
