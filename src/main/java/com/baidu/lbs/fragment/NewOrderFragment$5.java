/*
 * Receives broadcasts and, for connectivity changes, tells the fragment's new-order view whether
 * an active network is available, so it can show or hide its network hint.
 */
package com.baidu.lbs.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.lbs.commercialism.app.DuApp;

class NewOrderFragment$5 extends BroadcastReceiver {

    NewOrderFragment$5(NewOrderFragment newOrderFragment) {
        super();
        fragment = newOrderFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early until the fragment reports it is initialised, so no view is touched before
        // then.
        if (!fragment.isInited()) {
            return;
        }
        String action = intent.getAction();
        if (action.equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager manager = (ConnectivityManager) fragment.mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            DuApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so both a null result
            // and an unavailable network lead to refreshNetHint(false).
            if (networkInfo != null && networkInfo.isAvailable()) {
                fragment.mNewOrderView.refreshNetHint(true);
            } else {
                fragment.mNewOrderView.refreshNetHint(false);
            }
        }
    }

    final NewOrderFragment fragment;
}
