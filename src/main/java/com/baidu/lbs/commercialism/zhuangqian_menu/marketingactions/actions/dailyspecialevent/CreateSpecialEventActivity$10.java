/*
 * Handles the reply to publishing a special event, and hides the loading indicator in every
 * outcome. On a server-side failure, it records a create_special_event failure event with
 * StatService. It then shows the server's message, or a fixed retry prompt if the message is
 * empty. On success, it records a success event and shows a confirmation. About 300 ms later, it
 * runs CreateSpecialEventActivity$10$1 to close the screen and broadcast the resulting status.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class CreateSpecialEventActivity$10 extends NetCallback<CouponActivityInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$10(CreateSpecialEventActivity activity) {
        super();
        this.outer = activity;
    }

    public void onCallFailure(Call call, IOException e) {
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 4064, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 4064, new Class[]{Call.class, IOException.class}, Void.TYPE);
            return;
        }
        // On a network-level failure, no stat event or alert is added here beyond what the
        // NetCallback base does.
        super.onCallFailure(call, e);
        this.outer.hideLoading();
    }

    public void onRequestFailure(int code, String msg, CouponActivityInfo data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4065, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4065, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE);
            return;
        }
        super.onRequestFailure(code, msg, data);
        this.outer.hideLoading();
        StatService.onEvent(this.outer, "create_special_event", "天天特价发布失败");
        // TextUtils.isEmpty treats both null and "" as empty. In those cases the fixed "publish
        // failed, please retry" text is shown instead of the server message.
        if (TextUtils.isEmpty(msg)) {
            AlertMessage.show("发布失败，请重试");
        } else {
            AlertMessage.show(msg);
        }
    }

    public void onRequestSuccess(int code, String msg, CouponActivityInfo data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4066, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg, data}, this, changeQuickRedirect, false, 4066, new Class[]{Integer.TYPE, String.class, CouponActivityInfo.class}, Void.TYPE);
            return;
        }
        // The success event is recorded before anything else, so it is counted even if the later
        // UI steps fail.
        StatService.onEvent(this.outer, "create_special_event", "天天特价发布成功");
        this.outer.hideLoading();
        AlertMessage.show("发布成功");
        // The 300 ms delay lets the "publish succeeded" alert show before finish() closes the
        // screen. new Handler() posts to the calling thread's Looper.
        new Handler().postDelayed(new CreateSpecialEventActivity$10$1(this, data), 300);
    }
}
