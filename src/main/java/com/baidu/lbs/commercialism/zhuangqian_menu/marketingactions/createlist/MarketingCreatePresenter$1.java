package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.MarketingListInfo;
import com.baidu.lbs.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for the presenter's list request. It stores the list on the presenter, so a later
 * failure can still hand that list to the view.
 */
public class MarketingCreatePresenter$1 extends NetCallback<MarketingListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingCreatePresenter this$0;

    MarketingCreatePresenter$1(MarketingCreatePresenter this$0) {
        this.this$0 = this$0;
    }

    public void onRequestSuccess(int what, String result, MarketingListInfo marketingListInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(what), result, marketingListInfo}, this, changeQuickRedirect, false, 4571, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(what), result, marketingListInfo}, this, changeQuickRedirect, false, 4571, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE);
            return;
        }
        this.this$0.mMarketingList = marketingListInfo.getMarketingWrapper();
        // Status 0 means Utils.isListEmpty found the list empty and 1 means it has entries. The
        // list itself is passed in both cases.
        if (Utils.isListEmpty(this.this$0.mMarketingList)) {
            this.this$0.mViewContract.onDataCome(0, this.this$0.mMarketingList);
        } else {
            this.this$0.mViewContract.onDataCome(1, this.this$0.mMarketingList);
        }
    }

    public void onRequestFailure(int errorCode, String errorMsg, MarketingListInfo result) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMsg, result}, this, changeQuickRedirect, false, 4572, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMsg, result}, this, changeQuickRedirect, false, 4572, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(errorCode, errorMsg, result);
        // Status 2 carries whatever list the last success stored, which is null if no request has
        // succeeded yet.
        this.this$0.mViewContract.onDataCome(2, this.this$0.mMarketingList);
        // For -409 the view is also told about the expired cookie, after the status 2 report.
        if (errorCode == -409) {
            this.this$0.mViewContract.onCookieExpired(errorCode);
        }
    }
}
