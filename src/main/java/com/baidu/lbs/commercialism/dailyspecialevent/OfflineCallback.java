/*
 * Receives the server's answer to ending a dish activity. On success it shows the offline tip,
 * then asks the owning view's refresh listener, when one is set, to close the screen; failures go
 * to NetCallback's inherited handling.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;

class OfflineCallback extends NetCallback<Void> {
    final OfflineConfirmListener listener;

    OfflineCallback(OfflineConfirmListener argOwnerInstance) {
        listener = argOwnerInstance;
    }

	@Override
	public void onRequestSuccess(int statusCode, String desc, Void data) {
		AlertMessage
				.show(listener.dishView.mContext
						.getString(R.string.special_event_offline_tip));
		if (listener.dishView.mRefreshListener != null) {
			listener.dishView.mRefreshListener.onCloseActivity();
		}
	}
}
