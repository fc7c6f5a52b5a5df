/*
 * Receives the result of a commodity-list request and folds it into the CommodityInfoSupply that
 * created it, then has that supply notify its listeners. Each of the three handlers ends its own
 * body by calling supply.onCommodityListDone, so listeners hear of successes, server failures and
 * network failures alike. Successful pages are appended to the supply's list and may turn off
 * further paging. Each handler first asks PatchProxy whether a replacement is installed and, if
 * so, hands the call over and skips its own body.
 */
package com.baidu.lbs.commercialism.adapter;

import android.util.Log;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CommodityList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CommodityCallback extends NetCallback<CommodityList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityInfoSupply supply;

    CommodityCallback(CommodityInfoSupply supply) {
        super();
        this.supply = supply;
    }

    /**
     * Network-level failure: listeners are told with status -1 and the exception's message, and
     * the accumulated list is left as it was.
     */
    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1072, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1072, new Class[]{Call.class, IOException.class}, Void.TYPE);
        } else {
            super.onCallFailure(call, e);
            this.supply.onCommodityListDone(-1, e.getMessage());
        }
    }

    public void onRequestFailure(int status, String msg, CommodityList c) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, c}, this, changeQuickRedirect, false, 1073, new Class[]{Integer.TYPE, String.class, CommodityList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, c}, this, changeQuickRedirect, false, 1073, new Class[]{Integer.TYPE, String.class, CommodityList.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(status, msg, c);
        // For status -409 the session is treated as expired: the event is logged and LoginManager
        // re-login is started with the supply's activity before listeners hear of the failure.
        if (status == -409) {
            Log.e("cookieExpiredRelogin", "mCommodityCallback");
            LoginManager.getInstance().cookieExpiredRelogin(this.supply.mActivity);
        }
        this.supply.onCommodityListDone(status, msg);
    }

    public void onRequestSuccess(int status, String msg, CommodityList c) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, c}, this, changeQuickRedirect, false, 1074, new Class[]{Integer.TYPE, String.class, CommodityList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, c}, this, changeQuickRedirect, false, 1074, new Class[]{Integer.TYPE, String.class, CommodityList.class}, Void.TYPE);
            return;
        }
        // A null body skips the merge, but listeners are still notified. Paging stops once the
        // running size reaches the server total. For example, with total 45, pages of 20, 20 and 5
        // leave the list at 45, and since 45 <= 45, mCanLoadMore becomes false.
        if (c != null) {
            int count = c.total;
            this.supply.mCommodities.addAll(c.sku_list);
            if (count <= this.supply.mCommodities.size()) {
                this.supply.mCanLoadMore = false;
            }
        }
        this.supply.onCommodityListDone(status, msg);
    }
}
