/*
 * Receives the answer to the crowd-sourcing cancel-list request that
 * NewOrderView.refreshCrowdSourcingList sends, and uses it only to show or hide the view's
 * crowd-sourcing entry. A positive order count shows the entry; a missing body, a missing count,
 * zero, a negative count or a transport failure hides it. A failure reported through onCallFailure
 * leaves the entry as it was.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CrowdSourcingCancelListInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CrowdSourcingCancelCallback extends NetCallback<CrowdSourcingCancelListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    CrowdSourcingCancelCallback(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onRequestSuccess(int statusCode, String message, CrowdSourcingCancelListInfo bean) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, bean}, this, changeQuickRedirect, false, 1346, new Class[]{Integer.TYPE, String.class, CrowdSourcingCancelListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, bean}, this, changeQuickRedirect, false, 1346, new Class[]{Integer.TYPE, String.class, CrowdSourcingCancelListInfo.class}, Void.TYPE);
        } else {
            // order_count arrives as a string: "3" shows the entry, while "0" or "-1" hides it; a
            // non-numeric string makes parseInt throw NumberFormatException before either branch
            // runs.
            if (bean != null && bean.order_count != null && Integer.parseInt(bean.order_count) > 0) {
                Util.showView(orderView.mCrowdSourcingWrapper);
            } else {
                Util.hideView(orderView.mCrowdSourcingWrapper);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1347, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1347, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            Util.hideView(orderView.mCrowdSourcingWrapper);
        }
    }

    /**
     * Empty, so the entry keeps whatever visibility it had before this request.
     */
    @Override
    public void onCallFailure(Call call, IOException e) {
        // do nothing
    }
}
