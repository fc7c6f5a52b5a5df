/*
 * Loads the coupon suggestion for CouponCreateNewActivity and builds its content from the result.
 * A successful reply is stored in mCouponSuggest before initContent(false) runs. A request failure
 * or a network failure first runs NetCallback's default handling and then calls initContent(true).
 * The activity therefore builds its content on every outcome except a cancelled call, which this
 * class does not override.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CouponSuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CouponCreateNewActivitySuggestCallback extends NetCallback<CouponSuggest> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that receives the suggestion and builds its content.
     */
    final CouponCreateNewActivity activity;

    CouponCreateNewActivitySuggestCallback(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onRequestSuccess(int httpCode, String message, CouponSuggest couponSuggest) {
        if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), message, couponSuggest}, this, changeQuickRedirect, false, 3750, new Class[]{Integer.TYPE, String.class, CouponSuggest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), message, couponSuggest}, this, changeQuickRedirect, false, 3750, new Class[]{Integer.TYPE, String.class, CouponSuggest.class}, Void.TYPE);
            return;
        }
        // Stored before initContent runs, so the new suggestion is in place for that call.
        this.activity.mCouponSuggest = couponSuggest;
        // false marks the path where the suggestion arrived.
        this.activity.initContent(false);
    }

    public void onRequestFailure(int httpCode, String message, CouponSuggest couponSuggest) {
        if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), message, couponSuggest}, this, changeQuickRedirect, false, 3751, new Class[]{Integer.TYPE, String.class, CouponSuggest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), message, couponSuggest}, this, changeQuickRedirect, false, 3751, new Class[]{Integer.TYPE, String.class, CouponSuggest.class}, Void.TYPE);
            return;
        }
        // Base error handling runs before the content is built.
        super.onRequestFailure(httpCode, message, couponSuggest);
        // true marks the failure path, so the screen is still built when no suggestion came back.
        this.activity.initContent(true);
    }

    public void onCallFailure(Call call, IOException exception) {
        if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 3752, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 3752, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, exception);
        // A network-level failure ends the same way as a rejected request.
        this.activity.initContent(true);
    }
}
