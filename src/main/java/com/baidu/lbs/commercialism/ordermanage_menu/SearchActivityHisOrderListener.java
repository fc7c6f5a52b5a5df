package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Copies one history-order result into the activity's state and redraws the list.
 */
public class SearchActivityHisOrderListener implements HisOrderSupply.HisOrderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ SearchActivity this$0;

    SearchActivityHisOrderListener(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    public void onHisOrderDone(List<OrderInfo> orderInfos, int orderCount, String totalPrice, int statusCode, String message, boolean canLoadMore) {
        if (PatchProxy.isSupport(new Object[]{orderInfos, new Integer(orderCount), totalPrice, new Integer(statusCode), message, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2335, new Class[]{List.class, Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfos, new Integer(orderCount), totalPrice, new Integer(statusCode), message, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2335, new Class[]{List.class, Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.this$0.mOrderCount = orderCount;
        this.this$0.mTotalPrice = totalPrice;
        this.this$0.mCanloadMore = canLoadMore;
        // Any nonzero status code counts as an error.
        this.this$0.mIsError = statusCode != 0;
        this.this$0.mSearchOrder = orderInfos;
        // This runs before the page increment, so refresh sees the page number of the request just
        // answered.
        this.this$0.refresh(this.this$0.mIsError);
        // The page advances only on success with more to load. After an error, the next request
        // asks for the same page again.
        if (this.this$0.mCanloadMore && !this.this$0.mIsError) {
            this.this$0.mPageNo++;
        }
    }
}
