/*
 * Receives the coupon-effect data requested for CouponCreateNewActivity and drives the activity's
 * loadingLayout. On success the CouponEffect goes to showContent. On a request failure or a call
 * failure, NetCallback's default handling runs and then stopLoad. A cancelled call only goes
 * through the base class. Every method first checks the Robust hook and defers to a patch when one
 * is installed.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CouponEffect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CouponCreateNewActivityEffectCallback extends NetCallback<CouponEffect> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose loadingLayout this callback updates.
     */
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityEffectCallback(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onRequestSuccess(int httpCode, String message, CouponEffect couponEffect) {
        if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), message, couponEffect}, this, changeQuickRedirect, false, 3753, new Class[]{Integer.TYPE, String.class, CouponEffect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), message, couponEffect}, this, changeQuickRedirect, false, 3753, new Class[]{Integer.TYPE, String.class, CouponEffect.class}, Void.TYPE);
            return;
        }
        // The reply object is passed straight to the layout, which renders it in place of the
        // loading state.
        this.activity.loadingLayout.showContent(couponEffect);
    }

    public void onRequestFailure(int httpCode, String message, CouponEffect couponEffect) {
        if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), message, couponEffect}, this, changeQuickRedirect, false, 3754, new Class[]{Integer.TYPE, String.class, CouponEffect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), message, couponEffect}, this, changeQuickRedirect, false, 3754, new Class[]{Integer.TYPE, String.class, CouponEffect.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(httpCode, message, couponEffect);
        // Stops the loading state after the base class has handled the error, so the screen does
        // not keep loading after a rejected request.
        this.activity.loadingLayout.stopLoad();
    }

    public void onCallFailure(Call call, IOException exception) {
        if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 3755, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 3755, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, exception);
        // Same ending as a request failure, used for network-level errors where no reply arrived.
        this.activity.loadingLayout.stopLoad();
    }

    public void onCallCancel(Call call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 3756, new Class[]{Call.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 3756, new Class[]{Call.class}, Void.TYPE);
            return;
        }
        // Cancellation gets only the base handling; loadingLayout is not touched here.
        super.onCallCancel(call);
    }
}
