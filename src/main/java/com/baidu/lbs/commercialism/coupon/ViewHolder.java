/*
 * Caches the child views of one coupon row, so CouponListAdapter.getView looks them up only when
 * it inflates a new row; the holder is stored as the row's tag.
 */
package com.baidu.lbs.commercialism.coupon;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    /**
     * The adapter that built this holder, set once in the constructor.
     */
    final CouponListAdapter adapter;

    LinearLayout couponContainer;

    TextView couponName;

    ImageView couponActDelete;

    TextView couponContent;

    TextView couponState;

    TextView couponConflict;

    TextView couponPlanNum;

    TextView couponReceivedNum;

    TextView couponUsedNum;

    TextView couponTurnOver;

    TextView couponDateInfo;

    TextView couponEffectiveTipInfo;

    TextView couponShopInfo;

    TextView couponCreateInfo;

    TextView couponOfflineInfo;

    LinearLayout secondLineLy;

    TextView couponSecondT1;

    TextView couponSecondT2;

    TextView couponSecondTitle1;

    ImageView couponDimensionCode;

    ViewHolder(CouponListAdapter adapter) {
        this.adapter = adapter;
    }
}
