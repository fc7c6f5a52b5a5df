/*
 * A single-choice popup listing the preset coupon activity names from the coupon_name_select
 * string array.
 */
package com.baidu.lbs.commercialism.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;

import com.baidu.lbs.commercialism.adapter.PopStrArrayCenterAdapter;
import com.baidu.lbs.uilib.pop.SingleSelectPopWindow;

public class EditCouponActNameActionSheet extends SingleSelectPopWindow {

    private PopStrArrayCenterAdapter mAdapter;

    public EditCouponActNameActionSheet(Context context, View rootView) {
        super(context, rootView);
        init();
    }

    /**
     * Runs after the parent constructor, so mContext and the list view already exist; the adapter
     * is attached before its group is filled.
     */
    private void init() {
        mAdapter = new PopStrArrayCenterAdapter(mContext);
        getListView().setAdapter(mAdapter);
        String[] coupon_name = mContext.getResources().getStringArray(R.array.coupon_name_select);
        mAdapter.setGroup(coupon_name);
    }
}
