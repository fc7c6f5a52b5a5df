package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Presenter for the create list screen. Each requestData call sends one list request, and the
 * result reaches the view through the callback below.
 */
public class MarketingCreatePresenter implements MarketingCreatelistContract.PresenterContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    MarketingCreatelistContract.ViewContract mViewContract;
    List<Object> mMarketingList;

    public MarketingCreatePresenter(MarketingCreatelistContract.ViewContract view) {
        this.mViewContract = view;
    }

    @Override
    public void requestData() {
        // When a Robust patch is installed for this method, the call goes to the patch and no
        // request is sent.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], Void.TYPE);
        } else {
            NetInterface.getMarketingList(this.callback);
        }
    }

    /**
     * Field initializers run before the constructor body, so the callback exists before
     * requestData can be called.
     */
    private NetCallback<MarketingListInfo> callback = new MarketingCreatePresenter$1(this);
}
