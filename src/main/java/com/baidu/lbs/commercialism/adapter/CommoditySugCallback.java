/*
 * Handles the response of a commodity-suggestion request for the CommoditySugSupply that created
 * it. It stores any returned names in the supply and then has the supply notify its listeners. A
 * success replaces the previous suggestions rather than appending to them. Failures still reach
 * listeners: network errors arrive with status -1 and an empty message, and server errors with the
 * server's status and message. Each handler first defers to a PatchProxy replacement when one is
 * installed.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.GoodsSugs;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class CommoditySugCallback extends NetCallback<GoodsSugs> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommoditySugSupply supply;

    CommoditySugCallback(CommoditySugSupply supply) {
        super();
        this.supply = supply;
    }

    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 1080, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 1080, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        // The user gets an alert built by Util.netExceptionReason for every IOException except
        // HttpHostConnectException, which reaches listeners without an alert.
        if (!(e instanceof HttpHostConnectException)) {
            AlertMessage.show(Util.netExceptionReason(e));
        }
        this.supply.onCommoditySugDone(-1, "");
    }

    public void onRequestSuccess(int s, String msg, GoodsSugs goodsSug) {
        if (PatchProxy.isSupport(new Object[]{new Integer(s), msg, goodsSug}, this, changeQuickRedirect, false, 1081, new Class[]{Integer.TYPE, String.class, GoodsSugs.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(s), msg, goodsSug}, this, changeQuickRedirect, false, 1081, new Class[]{Integer.TYPE, String.class, GoodsSugs.class}, Void.TYPE);
            return;
        }
        // A null body keeps the previous suggestions, which are then sent to listeners again with
        // this status.
        if (goodsSug != null) {
            this.supply.mCommoditySugs.clear();
            this.supply.mCommoditySugs.addAll(goodsSug.upc_name);
        }
        this.supply.onCommoditySugDone(s, msg);
    }

    public void onRequestFailure(int status, String msg, GoodsSugs goodsSug) {
    if (PatchProxy.isSupport(new Object[]{new Integer(status), msg, goodsSug}, this, changeQuickRedirect, false, 1082, new Class[]{Integer.TYPE, String.class, GoodsSugs.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{new Integer(status), msg, goodsSug}, this, changeQuickRedirect, false, 1082, new Class[]{Integer.TYPE, String.class, GoodsSugs.class}, Void.TYPE);
        return;
    }
    super.onRequestFailure(status, msg, goodsSug);
    // Listeners hear of the failure first; only afterwards does status -409 start LoginManager
    // re-login with the supply's activity.
    this.supply.onCommoditySugDone(status, msg);
    if (status == -409) {
        LoginManager.getInstance().cookieExpiredRelogin(this.supply.mActivity);
    }
}
}
