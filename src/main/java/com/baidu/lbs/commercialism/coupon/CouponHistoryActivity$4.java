/*
 * Keeps the city and shop filters exclusive: choosing one clears the other, then the list reloads.
 */
package com.baidu.lbs.commercialism.coupon;

import com.baidu.lbs.widget.CouponFilter;

class CouponHistoryActivity$4
        implements CouponFilter.OnCityShopChangedListener
{
    final CouponHistoryActivity activity;

    CouponHistoryActivity$4(CouponHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCityChanged(String cityId)
    {
        activity.mShopId = "";
        // A city id of "-1" is stored as an empty string, the same value the constructor starts
        // with.
        if ("-1".equals(cityId))
        {
            activity.mCityId = "";
        }
        else
        {
            activity.mCityId = cityId;
        }
        activity.requestData();
    }

    @Override
    public void onDataEmpty()
    {

    }

    @Override
    public void onShopChanged(String shopId)
    {
        activity.mCityId = "";
        activity.mShopId = shopId;
        activity.requestData();
    }
}
