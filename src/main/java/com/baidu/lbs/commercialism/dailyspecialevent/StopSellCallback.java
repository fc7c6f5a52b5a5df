/*
 * Handles the server reply to pausing sale of one dish. Success shows a toast and asks the refresh
 * listener, when set, to reload the list. Failure checks the box again so it still shows the dish
 * on sale.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.baidu.lbs.net.http.NetCallback;

class StopSellCallback extends NetCallback<Void> {
    final CheckedChangeListener listener;
    final CompoundButton buttonView;

    StopSellCallback(CheckedChangeListener argOwnerInstance, CompoundButton buttonView) {
        listener = argOwnerInstance;
        this.buttonView = buttonView;
    }

    @Override
    public void onRequestFailure(int errCode, String errMessage, Void response) {
        super.onRequestFailure(errCode, errMessage, response);
        // Detaching first keeps setChecked(true) from firing CheckedChangeListener and sending a
        // resume request; the shared listener is then put back.
        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(true);
        buttonView.setOnCheckedChangeListener(listener.dishView.mCheckedChangeListener);
    }

    @Override
    public void onRequestSuccess(int statuscode, String desc, Void response) {
        Toast.makeText(listener.dishView.mContext, "暂停售卖成功", Toast.LENGTH_SHORT).show();
        if (listener.dishView.mRefreshListener != null) {
            listener.dishView.mRefreshListener.onRefresh();
        }
    }
}
