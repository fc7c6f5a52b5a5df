/*
 * Shows a paged list of coupons. setParams stores the filter values, and onSendRequest passes
 * them, with the page number and callback, to NetInterface.getCouponList. The CouponListInfo reply
 * becomes list rows in extractResponseData and a total count in extractResponseTotalCount. While
 * working out the total, the view also hands the reply's summary fields, shop list and support
 * flags to an optional OnTotalResponseListener. One lazily created CouponListAdapter draws the
 * rows, and the empty state uses a coupon picture and text.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CouponListInfo;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponListInfo;

public class CouponListView extends ComLogicListView<CouponListInfo> {

    /**
     * Robust hot-patch hook: when PatchProxy.isSupport finds a patch for a method's id,
     * accessDispatch runs the patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filter values written only by setParams and read only in onSendRequest; until setParams
     * runs, the strings are null and the ints are 0.
     */
    private String mShopId;

    private int mQrSize;

    private int mActivityType;

    private int mActivityState;

    private int mIsHistory;

    private CouponListAdapter couponListAdapter;

    /**
     * Optional receiver for the reply's summary data; when it is null, extractResponseTotalCount
     * still returns the total but reports nothing.
     */
    private CouponListView.OnTotalResponseListener mOnTotalResponseListener;

    private String mCityId;

    public CouponListView(Context context) {
        super(context);
    }

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public List extractResponseData(CouponListInfo responseData) {
        if (PatchProxy
                .isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 3884, new Class[]{
                        CouponListInfo.class
                }, List.class)) {
            return (List) PatchProxy
                    .accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, 3884, new Class[]{
                            CouponListInfo.class
                    }, List.class);
        }
        // Stays null when the reply or its coupon_list array is null, so a missing list comes back
        // as null rather than as an empty list, while an empty array gives an empty list. Elements
        // are copied in array order, so a three-coupon array becomes a three-row list.
        List list = null;
        if (responseData != null && responseData.coupon_list != null) {
            list = new ArrayList<>();
            for (int i = 0; i < responseData.coupon_list.length; i++) {
                list.add(responseData.coupon_list[i]);
            }
        }
        return list;
    }

    @Override
    public int extractResponseTotalCount(CouponListInfo responseData) {
        if (PatchProxy
                .isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 3885, new Class[]{
                        CouponListInfo.class
                }, Integer.TYPE)) {
            return (Integer) PatchProxy
                    .accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, 3885, new Class[]{
                            CouponListInfo.class
                    }, Integer.TYPE);
        }
        int totalCount = 0;
        if (responseData != null) {
            // Callbacks fire in a fixed order: totals first, then the city shop list only if it is
            // present, then the support info and the intelligent flag, which are passed on even
            // when the support list is null.
            if (mOnTotalResponseListener != null) {
                mOnTotalResponseListener.onTotalResponse(responseData.coupon_total, responseData.coupon_shop_num);
                if (responseData.city_shop_list!=null) {
                    mOnTotalResponseListener.onShopResponse(responseData.city_shop_list);    
                }
                mOnTotalResponseListener.onSupportResponse(responseData.support_coupon_list,
                        responseData.is_support_shop_coupon);
                mOnTotalResponseListener.onSupportIntellligentResponse(responseData.is_support_intelligent);
            }
            // A null reply gives a total of 0 and skips the listener.
            totalCount = responseData.coupon_total;
        }
        return totalCount;
    }

    /**
     * Stores all filters at once without sending a request, so call it before a page loads. The
     * argument order differs from getCouponList, which takes the history flag before the shop ids.
     */
    public void setParams(String cityId, String shopIds, int activityState, int activityType, int qrSize,
            int isHistory) {
        mShopId = shopIds;
        mActivityState = activityState;
        mActivityType = activityType;
        mQrSize = qrSize;
        mIsHistory = isHistory;
        mCityId = cityId;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3883, new Class[]{
        }, BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    3883, new Class[]{
                    }, BaseGroupAdapter.class);
        }
        // Created on the first call and reused, so every later call returns the same adapter bound
        // to this view.
        if (couponListAdapter == null) {
            couponListAdapter = new CouponListAdapter(mContext, this);
        }
        return couponListAdapter;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.preferential_coupon_empty;
    }

    @Override
    public String getEmptyText() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 3881, new Class[]{
        }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 3881,
                    new Class[]{
                    }, String.class);
        }
        return getResources().getString(R.string.coupon_noexist);
    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    @Override
    public void onSendRequest(int pageNum, JsonCallback callback) {
        if (PatchProxy.isSupport(new Object[]{pageNum, callback}, this, changeQuickRedirect, false, 3882, new Class[]{
                Integer.TYPE, JsonCallback.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageNum, callback}, this, changeQuickRedirect, false, 3882,
                    new Class[]{
                            Integer.TYPE, JsonCallback.class
                    }, Void.TYPE);
            return;
        }
        // Sends only the values stored by setParams plus the page number; the reply goes to the
        // callback supplied with this call.
        NetInterface.getCouponList(mCityId, mIsHistory, mShopId, mActivityState, mActivityType, mQrSize, pageNum,
                callback);
    }

    public void setOnTotalResponseListener(CouponListView.OnTotalResponseListener onTotalResponseListener) {
        this.mOnTotalResponseListener = onTotalResponseListener;
    }

    /**
     * Receives the reply's non-list data from extractResponseTotalCount, with one method for each
     * group of fields.
     */
    public interface OnTotalResponseListener {
        public void onTotalResponse(int couponTotal, int couponShopNum);

        public void onShopResponse(City[] city);

        public void onSupportResponse(CouponListInfo.SupportCouponType supportCouponType, int is_support_shop_coupon);

        public void onSupportIntellligentResponse(int is_support_smart);

    }
}
