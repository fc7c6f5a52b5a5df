/*
 * Single-select pop-up that lists the strings of the select_store_qrcode array in a centred string
 * adapter; it attaches no click listener itself.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectStoreQRCodeWindow extends SingleSelectPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopStrArrayCenterAdapter mAdapter;

    public SelectStoreQRCodeWindow(Context context, View anchor) {
        super(context, anchor);

        init();
    }

    private void init() {
        // If PatchProxy reports a redirect, the call is dispatched there and the adapter is never
        // created.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3551, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3551, new Class[0], Void.TYPE);
            return;
        }
        mAdapter = new PopStrArrayCenterAdapter(mContext);
        getListView().setAdapter(mAdapter);

        // The adapter is attached to the list before its rows are filled, the same order as the
        // image picker.
        mAdapter.setGroup(mContext.getResources().getStringArray(R.array.select_store_qrcode));
    }

}
