/*
 * Handles the server's reply to the coupon-creation request sent from CouponCreateNewActivity.
 * Every outcome hides the activity's loading indicator. On success a message is shown, and 300 ms
 * later FinishTask closes the activity and publishes the new activity's state through GlobalEvent.
 * The two failure paths run NetCallback's own handling first and only then hide the indicator.
 * Each method opens with a Robust hook: when a patch is installed for that method, the patched
 * code runs instead and the method returns.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.os.Handler;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;
import com.baidu.lbs.app.GlobalEvent;

public class CouponCreateNewActivityCreateCallback extends NetCallback<CouponActivityInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that started the request; the callback reads and drives its state on every outcome.
     */
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityCreateCallback(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onRequestSuccess(int httpCode, String message, CouponActivityInfo data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), message, data}, this, changeQuickRedirect, false, 3758, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), message, data}, this, changeQuickRedirect, false, 3758, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE);
            return;
        }
        // Pairs with the showLoading call made before the request was sent, so the indicator never
        // stays up after a success.
        this.activity.hideLoading();
        // Shows "Created successfully".
        AlertMessage.show("创建成功");
        // The no-argument Handler binds to the Looper of the thread running this callback, so that
        // thread must have one. Closing is then deferred by 300 ms instead of done at once.
        new Handler().postDelayed(new FinishTask(this, data), 300L);
    }

    public void onRequestFailure(int httpCode, String message, CouponActivityInfo data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(httpCode), message, data}, this, changeQuickRedirect, false, 3759, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(httpCode), message, data}, this, changeQuickRedirect, false, 3759, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE);
            return;
        }
        // Base failure handling runs before the indicator is hidden.
        super.onRequestFailure(httpCode, message, data);
        this.activity.hideLoading();
    }

    public void onCallFailure(Call call, IOException exception) {
        if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 3760, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 3760, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        super.onCallFailure(call, exception);
        this.activity.hideLoading();
    }

    /**
     * Deferred step of a successful creation; it holds the callback, to reach the activity, and
     * the reply data to publish.
     */
    public static class FinishTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CouponCreateNewActivityCreateCallback callback;
        final CouponActivityInfo data;

        FinishTask(CouponCreateNewActivityCreateCallback callback, CouponActivityInfo couponActivityInfo) {
            this.callback = callback;
            this.data = couponActivityInfo;
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3757, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3757, new Class[0], Void.TYPE);
                return;
            }
            // The activity is finished first, then the state is sent.
            this.callback.activity.finish();
            // Publishes the activity_state from the server's reply, so the value comes from the
            // created activity rather than from the form.
            GlobalEvent.sendMsgMarketingOnStatusSelected(this.data.activity_state);
        }
    }
}
