/*
 * Runs when the end-activity dialog is confirmed. It logs a statistics event, closes the dialog,
 * then asks the server to take the view's dish activity offline, with OfflineCallback handling the
 * reply.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.DialogInterface;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.mobstat.StatService;

class OfflineConfirmListener implements DialogInterface.OnClickListener {
    final SpecialDishView dishView;

    OfflineConfirmListener(SpecialDishView argOwnerInstance) {
        dishView = argOwnerInstance;
    }

    public void onClick(DialogInterface dialog, int which) {
        StatService.onEvent(dishView.mContext, "create_special_event", "天天特价详情页终止活动");
        dishView.dismissDialog();
        // dishActId is the value from the view's last setData call.
        NetInterface.offlinedishAct(dishView.dishActId, new OfflineCallback(this));
    }

}
