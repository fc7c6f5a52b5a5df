package com.baidu.lbs.pop;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Item click listener set on the city list of a CouponShopFilterPopWindow. It holds that window
 * for its handler.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponShopFilterPopWindow popWindow;

    CityItemClickListener(CouponShopFilterPopWindow paramPopWindow) {
        this.popWindow = paramPopWindow;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
