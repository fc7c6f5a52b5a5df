/*
 * A Runnable, posted by the publish-success callback, that closes the create screen. It then
 * broadcasts the published activity's activity_state through GlobalEvent.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$10$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity$10 callback;
    /**
     * The server's publish result. Only activity_state is read from it.
     */
    final CouponActivityInfo data;

    CreateSpecialEventActivity$10$1(CreateSpecialEventActivity$10 callback, CouponActivityInfo couponActivityInfo) {
        this.callback = callback;
        this.data = couponActivityInfo;
    }

    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4063, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4063, new Class[0], Void.TYPE);
            return;
        }
        // The screen is finished before the broadcast is sent.
        this.callback.outer.finish();
        GlobalEvent.sendMsgMarketingOnStatusSelected(this.data.activity_state);
    }
}
