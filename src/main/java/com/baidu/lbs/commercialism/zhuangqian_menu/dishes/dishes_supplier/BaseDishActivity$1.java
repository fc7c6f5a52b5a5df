package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_supplier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the net error view while no usable network exists and hides it otherwise.
 */
public class BaseDishActivity$1 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseDishActivity activity;

    BaseDishActivity$1(final BaseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, BaseDishActivity$1.changeQuickRedirect, false, 3312, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, BaseDishActivity$1.changeQuickRedirect, false, 3312, new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // A null NetworkInfo means no active network, which counts as offline just like an
            // unavailable one.
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.mContext.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            	Util.hideView(activity.mNetView);
            }
            else {
            	Util.showView(activity.mNetView);
            }
        }
    }
}
