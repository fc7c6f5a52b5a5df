/*
 * Single-select pop-up whose rows come from the select_store_qrcode string-array resource, shown
 * through a PopStrArrayCenterAdapter. The constructor fills the list right away, and this class
 * attaches no click listener.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;

public class SelectStoreQRCodeWindow extends SingleSelectPopWindow {
    private PopStrArrayCenterAdapter mAdapter;

    public SelectStoreQRCodeWindow(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    /**
     * Uses mContext, so it runs after the super constructor.
     */
    private void init() {
        this.mAdapter = new PopStrArrayCenterAdapter(this.mContext);
        getListView().setAdapter(this.mAdapter);
        String[] arrString = mContext.getResources().getStringArray(R.array.select_store_qrcode);
        mAdapter.setGroup(arrString);
    }
}
