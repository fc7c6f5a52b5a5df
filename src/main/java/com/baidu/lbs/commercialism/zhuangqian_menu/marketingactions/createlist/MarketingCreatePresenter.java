/*
 * Fetches the marketing list and reports it to the view as a status code plus the list: 0 when the
 * list is empty, 1 when it has entries, 2 when the request fails. requestData sends the request
 * with the callback object held in the callback field. That callback stores the response list in
 * mMarketingList before passing it to the view. On error -409 the view also gets onCookieExpired,
 * after the status-2 call.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import com.baidu.lbs.util.Utils;

public class MarketingCreatePresenter implements MarketingCreatelistContract.PresenterContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    MarketingCreatelistContract.ViewContract mViewContract;
    List<Object> mMarketingList;

    public MarketingCreatePresenter(MarketingCreatelistContract.ViewContract view) {
        this.mViewContract = view;
    }

    @Override
    public void requestData() {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts method id 4573, the
        // call goes to PatchProxy.accessDispatch and the request below is not sent; the callback
        // methods use the same guard with their own ids.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], Void.TYPE);
        } else {
            NetInterface.getMarketingList(this.callback);
        }
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when
     * requestData first runs, even though it is declared below the constructor.
     */
    private NetCallback<MarketingListInfo> callback = new MarketingListCallback(this);

    public static class MarketingListCallback extends NetCallback<MarketingListInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingCreatePresenter presenter;

        MarketingListCallback(MarketingCreatePresenter presenter) {
            this.presenter = presenter;
        }

        public void onRequestSuccess(int what, String result, MarketingListInfo marketingListInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(what), result, marketingListInfo}, this, changeQuickRedirect, false, 4571, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(what), result, marketingListInfo}, this, changeQuickRedirect, false, 4571, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE);
                return;
            }
            // The list is stored on the presenter before the view is told, so a later failure can
            // hand the view this last successful list.
            this.presenter.mMarketingList = marketingListInfo.getMarketingWrapper();
            // Whether Utils.isListEmpty says the list is empty picks status 0; any other list
            // sends status 1.
            if (Utils.isListEmpty(this.presenter.mMarketingList)) {
                this.presenter.mViewContract.onDataCome(0, this.presenter.mMarketingList);
            } else {
                this.presenter.mViewContract.onDataCome(1, this.presenter.mMarketingList);
            }
        }

        public void onRequestFailure(int errorCode, String errorMsg, MarketingListInfo result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMsg, result}, this, changeQuickRedirect, false, 4572, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMsg, result}, this, changeQuickRedirect, false, 4572, new Class[]{Integer.TYPE, String.class, MarketingListInfo.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(errorCode, errorMsg, result);
            // Sends status 2 with the list kept from the last success, or null if no request has
            // succeeded yet.
            this.presenter.mViewContract.onDataCome(2, this.presenter.mMarketingList);
            // -409 is the cookie-expiry code; the view hears about it only after the status-2
            // call.
            if (errorCode == -409) {
                this.presenter.mViewContract.onCookieExpired(errorCode);
            }
        }
    }
}
