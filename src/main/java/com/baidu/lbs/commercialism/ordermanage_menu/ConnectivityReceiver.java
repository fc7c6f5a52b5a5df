/*
 * Shows or hides the fragment's no-network hint when the system connectivity broadcast arrives,
 * depending on whether an active network is available.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver extends BroadcastReceiver {

    final ManageOrderFragment fragment;

    ConnectivityReceiver(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are dropped until the fragment reports itself initialized, because the hint
        // view is only looked up in initUI.
        if (!fragment.isInited()) {
            return;
        }
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) fragment.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);  
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network info counts as disconnected and shows the hint.
            if ((activeNetInfo != null) && activeNetInfo.isAvailable()) {
                fragment.refreshNetHint(true);
            } else {
                fragment.refreshNetHint(false);
            }
        }
    }
}
