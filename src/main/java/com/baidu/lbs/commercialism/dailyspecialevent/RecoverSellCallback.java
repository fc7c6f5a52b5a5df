/*
 * Handles the server reply to resuming sale of one dish. Success shows a toast and asks the
 * refresh listener, when set, to reload the list. Failure unchecks the box again so it matches the
 * dish's unchanged state.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.baidu.lbs.net.http.NetCallback;

class RecoverSellCallback extends NetCallback<Void> {
    final CheckedChangeListener listener;
    final CompoundButton buttonView;

    RecoverSellCallback(CheckedChangeListener argOwnerInstance, CompoundButton buttonView) {
        listener = argOwnerInstance;
        this.buttonView = buttonView;
    }

    @Override
    public void onRequestFailure(int errCode, String errMessage, Void response) {
        super.onRequestFailure(errCode, errMessage, response);
        // The listener is detached while unchecking; otherwise setChecked(false) would fire
        // CheckedChangeListener and send a stop-sale request. The shared listener is then attached
        // again.
        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(false);
        buttonView.setOnCheckedChangeListener(listener.dishView.mCheckedChangeListener);
    }

    @Override
    public void onRequestSuccess(int statuscode, String desc, Void response) {
        Toast.makeText(listener.dishView.mContext, "恢复售卖成功", Toast.LENGTH_SHORT).show();
        if (listener.dishView.mRefreshListener != null) {
            listener.dishView.mRefreshListener.onRefresh();
        }
    }
}
