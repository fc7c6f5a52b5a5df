/*
 * Empty item-click handler for the city list of a CouponShopFilterPopWindow: it keeps a reference
 * to that window, but tapping a city does nothing.
 */
package com.baidu.lbs.pop;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;

public class CityItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponShopFilterPopWindow popWindow;

    CityItemClickListener(CouponShopFilterPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
