/*
 * Handles the server reply to a request that resumes a paused dish's sale. On success it shows a
 * toast and asks the owning EventDetailDishView's refresh listener to reload. On failure it sets
 * the checkbox back to unchecked. It reaches the view's context, refresh listener and shared
 * checked-change listener through the SellingCheckedChangeListener that created it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.baidu.lbs.net.http.NetCallback;

public class ReSellCallback extends NetCallback {
    final SellingCheckedChangeListener listener;
    final CompoundButton buttonView;

    ReSellCallback(SellingCheckedChangeListener listener, CompoundButton buttonView) {
        this.listener = listener;
        this.buttonView = buttonView;
    }

    @Override
    public void onRequestSuccess(int statusCode, String responseString, Object obj) {
        Toast.makeText(listener.view.mContext, "恢复售卖成功", Toast.LENGTH_SHORT).show();
        // The refresh listener is optional, so a successful resume may show only the toast.
        if (listener.view.mOnRefreshListener != null) {
            listener.view.mOnRefreshListener.onRefresh();
        }
    }

    @Override
    public void onRequestFailure(int statusCode, String t, Object obj) {
        super.onRequestFailure(statusCode, t, obj);
        // restore the checkbox without triggering the listener again
        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(false);
        buttonView.setOnCheckedChangeListener(listener.view.mOnCheckedChangeListener);
    }
}
