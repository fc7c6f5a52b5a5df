/*
 * Receives CouponListView response callbacks and adjusts the history activity's filter bar. It
 * fills the shop popup, sets the coupon type options, and shows the filter with its count and
 * empty-list text. It reads and writes the activity's package-visible fields isHideCouponFilter,
 * isFilterInited, mShopId, mCityId and activityType.
 */
package com.baidu.lbs.commercialism.coupon;

import android.text.TextUtils;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponListInfo;

class CouponHistoryActivity$2
        implements CouponListView.OnTotalResponseListener
{
    final CouponHistoryActivity activity;

    CouponHistoryActivity$2(CouponHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onShopResponse(City[] cities)
    {
        // Cities reach the shop popup only if the popup exists and the filter is not flagged
        // hidden.
        if ((activity.mCouponFilterView.getShopPopWindow() != null) && (!activity.isHideCouponFilter))
            activity.mCouponFilterView.getShopPopWindow().setData(cities);
    }

    @Override
    public void onSupportIntellligentResponse(int supportIntelligent)
    {

        // The isFilterInited guard sets the type options once; later responses do not replace them
        // even if supportIntelligent changes.
        if (!activity.isFilterInited)
        {
            // Only the value 1 selects the intelligent type list; any other value selects the
            // plain list.
            if (supportIntelligent == 1)
            {
                activity.mCouponFilterView.setPopWindowData(activity.getResources().getStringArray(R.array.couponTypes_intellligent));
            }
            else
            {
                activity.mCouponFilterView.setPopWindowData(activity.getResources().getStringArray(R.array.couponTypes));
            }

            activity.isFilterInited = true;
        }

    }

    @Override
    public void onSupportResponse(CouponListInfo.SupportCouponType supportCouponType, int supportValue)
    {

    }

    /**
     * Every branch shows the filter and divider and sets the same empty text. Only the first inner
     * branch skips setCouponNum. For example, total 0 with activityType 4 takes the outer else and
     * shows a count of 0.
     */
    @Override
    public void onTotalResponse(int total, int totalOther)
    {
        if ((total == 0) && (activity.activityType == 0))
        {
            // This reads as (supplier with no shop and no city chosen) OR not a supplier.
            if (( LoginManager.getInstance().isSupplier()) && (TextUtils.isEmpty(activity.mShopId)) && (TextUtils.isEmpty(activity.mCityId))
                    || (!LoginManager.getInstance().isSupplier()))
            {
                activity.isHideCouponFilter = false;
                activity.mCouponFilterView.setVisibility(View.VISIBLE);
                activity.couponDivider.setVisibility(View.VISIBLE);
                activity.mCouponListView.setEmptyText(activity.mResources.getString(R.string.coupon_none_for_shop));
            }
            else
            {

                activity.isHideCouponFilter = false;
                activity.mCouponFilterView.setVisibility(View.VISIBLE);
                activity.couponDivider.setVisibility(View.VISIBLE);
                activity.mCouponFilterView.setCouponNum(total);

                activity.mCouponListView.setEmptyText(activity.mResources.getString(R.string.coupon_none_for_shop));
            }
        }
        else
        {
            activity.isHideCouponFilter = false;
            activity.mCouponFilterView.setVisibility(View.VISIBLE);
            activity.couponDivider.setVisibility(View.VISIBLE);
            activity.mCouponFilterView.setCouponNum(total);

            activity.mCouponListView.setEmptyText(activity.mResources.getString(R.string.coupon_none_for_shop));
        }
    }
}
