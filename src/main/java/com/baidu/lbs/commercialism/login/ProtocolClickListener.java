/*
 * Opens the protocol page when the protocol is clicked, by calling startWebActivity on the relogin
 * activity; one instance is shared by both login modes, so either tab opens the same page.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtocolClickListener implements MixLoginView.OnProtocolClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CookieExpiredReloginActivity activity;

    ProtocolClickListener(CookieExpiredReloginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProtocolClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1495, new Class[0], Void.TYPE);
        } else {
            this.activity.startWebActivity();
        }
    }
}
