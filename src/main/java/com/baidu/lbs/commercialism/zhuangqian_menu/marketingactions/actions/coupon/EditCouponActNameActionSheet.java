/*
 * A single-choice pop-up whose list shows the strings of the coupon_event_array resource through a
 * PopStrArrayCenterAdapter; it only fills the list and adds no listener of its own.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditCouponActNameActionSheet extends SingleSelectPopWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PopStrArrayCenterAdapter mAdapter;

    public EditCouponActNameActionSheet(Context context, View anchor) {
        super(context, anchor);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3950, new Class[]{
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3950, new Class[]{
            }, Void.TYPE);
            return;
        }
        // Runs after the super constructor, which this code relies on for mContext and
        // getListView(); the adapter is attached before setGroup fills it.
        mAdapter = new PopStrArrayCenterAdapter(mContext);
        getListView().setAdapter(mAdapter);
        String[] strs = mContext.getResources().getStringArray(R.array.coupon_event_array);
        mAdapter.setGroup(strs);
    }
}
