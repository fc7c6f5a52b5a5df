package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponListInfo$SupportCouponType;

/**
 * Callbacks raised while a coupon list response is parsed, called in the order declared here.
 * onShopResponse can be left out when the response has no city shop list.
 */
public interface CouponListView$OnTotalResponseListener {
    public void onTotalResponse(int couponTotal, int couponShopNum);

    public void onShopResponse(City[] city);

    public void onSupportResponse(CouponListInfo$SupportCouponType supportCouponType, int is_support_shop_coupon);

    public void onSupportIntellligentResponse(int is_support_smart);

}
