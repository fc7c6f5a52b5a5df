/*
 * Pages coupon activities into a list through the ComLogicListView base. setParams stores filter
 * values, and onSendRequest sends them with the page offset to NetInterface.getCouponList. Each
 * response is split into the coupon list and a total count, and extracting the total also passes
 * the totals, the shop list and the support flags to an optional listener. The adapter is created
 * once and holds this view so it can show loading and reload.
 */
package com.baidu.lbs.commercialism.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponInfo;
import com.baidu.lbs.net.type.CouponListInfo;
import com.baidu.lbs.widget.list.ComLogicListView;

import java.util.ArrayList;
import java.util.List;

public class CouponListView extends ComLogicListView<CouponListInfo> {
    private CouponListAdapter couponListAdapter;
    private OnTotalResponseListener mOnTotalResponseListener;
    /**
     * Filters set by setParams and sent unchanged with every page request; until setParams is
     * called they stay 0 or null.
     */
    private int mIsHistory;
    private String mShopId;
    private int mActivityState;
    private int mQrSize;
    private String mCityId;
    private int mActivityType;

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListView(Context context) {
        super(context);
    }

    /**
     * Pull from the start of the list is always allowed.
     */
    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * Copies coupon_list into a new list in array order. Returns null when the response or its
     * array is null, and an empty list for an empty array.
     */
    @Override
    public List extractResponseData(CouponListInfo couponListInfo) {
        List<CouponInfo> list = null;
        if (couponListInfo != null && couponListInfo.coupon_list != null) {
            list = new ArrayList<>();
            for (int i = 0; i < couponListInfo.coupon_list.length; i++) {
                list.add(couponListInfo.coupon_list[i]);
            }
        }
        return list;
    }

    /**
     * The total is coupon_total, or 0 for a null response. If a listener is set it also receives
     * the totals, the support data and the intelligent-coupon flag. The shop list callback is
     * skipped when city_shop_list is null.
     */
    @Override
    public int extractResponseTotalCount(CouponListInfo couponListInfo) {
        int total = 0;
        if (couponListInfo != null) {
            if (null != mOnTotalResponseListener) {
                mOnTotalResponseListener.onTotalResponse(couponListInfo.coupon_total,
                        couponListInfo.coupon_shop_num);
                if (couponListInfo.city_shop_list != null) {
                    mOnTotalResponseListener.onShopResponse(couponListInfo.city_shop_list);
                }

                mOnTotalResponseListener.onSupportResponse(couponListInfo.support_coupon_list,
                        couponListInfo.is_support_shop_coupon);

                // 支持智能营销券
                mOnTotalResponseListener.onSupportIntellligentResponse(couponListInfo.is_support_intelligent);
            }
            total = couponListInfo.coupon_total;
        }
        return total;
    }

    /**
     * Created on first use and then reused; passing this view lets the adapter toggle loading and
     * reload after ending an activity.
     */
    @Override
    public BaseGroupAdapter getAdapter() {
        if (couponListAdapter == null) {
            couponListAdapter = new CouponListAdapter(mContext, this);
        }
        return couponListAdapter;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.coupon_create_no;
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.coupon_create_no);
    }

    /**
     * The offset comes from the caller for paging, and every other argument is a stored filter.
     */
    @Override
    public void onSendRequest(int offset, JsonCallback jsonCallback) {
        NetInterface.getCouponList(mCityId, mIsHistory, mShopId, mActivityState, mActivityType, mQrSize, offset,
                jsonCallback);
    }

    public void setOnTotalResponseListener(OnTotalResponseListener l) {
        mOnTotalResponseListener = l;
    }

    public void setParams(String cityId, String shopId, int activityState, int activityType, int qrSize,
                          int isHistory) {
        mShopId = shopId;
        mActivityState = activityState;
        mActivityType = activityType;
        mQrSize = qrSize;
        mIsHistory = isHistory;
        mCityId = cityId;
    }

    /**
     * Receives the non-list parts of each list response, called from extractResponseTotalCount.
     */
    public interface OnTotalResponseListener {
        public void onTotalResponse(int couponCount, int couponShopNum);

        public void onShopResponse(City[] shopList);

        public void onSupportResponse(CouponListInfo.SupportCouponType supportCouponType, int is_support_shop_coupon);

        public void onSupportIntellligentResponse(int is_support_intelligent);

    }
}
