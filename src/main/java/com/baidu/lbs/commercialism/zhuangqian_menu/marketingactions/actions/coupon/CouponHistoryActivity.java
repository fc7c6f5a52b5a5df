/*
 * Shows a coupon list with a filter bar above it, turning filter choices into query parameters for
 * CouponListView and reloading the list. onCreate binds the views, sets the shop id from the login
 * role, makes the first request and then attaches the filter listeners. The listeners share state
 * through mShopId, mCityId and activityType, which they change before calling requestData, the
 * only place parameters reach the list. Results come back through mOnTotalResponseListener, which
 * shows the filter, sets its count and fills the type and shop popups.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponListInfo;
import com.baidu.lbs.widget.CouponFilter;
import com.baidu.lbs.widget.TitleTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponHistoryActivity extends BaseActivity {

    /**
     * Each method first asks PatchProxy whether a redirect exists for its own numeric id. If one
     * does, the call goes to accessDispatch and the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Type code sent with each request. It starts at 0, and onTypeChanged maps the selected popup
     * label to 0, 4, 1, 2 or 3.
     */
    int activityType;

    /**
     * activityState and qrSize are passed to setParams, but nothing in this class assigns them, so
     * both are always sent as 0.
     */
    private int activityState;

    private int qrSize;



    /**
     * Sent as the last setParams argument on every request and fixed at 1 here.
     */
    private int isHistory = 1;

    private TitleTopView mTitleTopView;

    CouponFilter mCouponFilterView;

    CouponListView mCouponListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3838, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3838, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters. initUI must find the views and register the total listener before
        // initData calls requestData; otherwise the filter and list fields would still be null.
        // mResources is set first because the response callbacks read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_list);
        mResources = getResources();
        initUI();
        initData();
        // The filter listeners are attached only after the first request, so the initial load uses
        // just the parameters from initData.
        initListener();
    }

    ImageView mBtnBack;


    View couponDivider;

    /**
     * Back-button handler. It reacts only to mBtnBack, the one view it is attached to.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3831, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3831, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (view == mBtnBack) {
                onBackPressed();
            }
        }
    };

    private CouponListView.OnTotalResponseListener mOnTotalResponseListener = new CouponListView.OnTotalResponseListener() {
        @Override
        public void onTotalResponse(int total, int type) {
            if(PatchProxy.isSupport(new Object[]{new Integer(total), new Integer(type)}, this, changeQuickRedirect, false, 3832, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(total), new Integer(type)}, this, changeQuickRedirect, false, 3832, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Every branch makes the filter and divider visible and sets the same empty-list text.
            // The branches differ only in whether the filter's coupon count is updated. The count
            // is skipped only when total is 0 for type 0 and the user is either not a supplier or
            // a supplier with neither shop nor city selected. For example, a supplier with mShopId
            // "12" and total 0 still gets setCouponNum(0).
            if (total == 0 && activityType == 0) {
                if ((LoginManager.getInstance().isSupplier() && TextUtils.isEmpty(mShopId) && TextUtils.isEmpty(mCityId)) || !LoginManager.getInstance().isSupplier()) {
                    isHideCouponFilter = false;
                    mCouponFilterView.setVisibility(View.VISIBLE);
                    couponDivider.setVisibility(View.VISIBLE);
                    mCouponListView.setEmptyText(mResources.getString(R.string.coupon_state_none));
                } else {
                    isHideCouponFilter = false;
                    mCouponFilterView.setVisibility(View.VISIBLE);
                    couponDivider.setVisibility(View.VISIBLE);
                    mCouponFilterView.setCouponNum(total);
                    mCouponListView.setEmptyText(mResources.getString(R.string.coupon_state_none));
                }
            } else {
                isHideCouponFilter = false;
                mCouponFilterView.setVisibility(View.VISIBLE);
                couponDivider.setVisibility(View.VISIBLE);
                mCouponFilterView.setCouponNum(total);
                mCouponListView.setEmptyText(mResources.getString(R.string.coupon_state_none));
            }
        }

        @Override
        public void onSupportIntellligentResponse(int isSupport) {
            if(PatchProxy.isSupport(new Object[]{new Integer(isSupport)}, this, changeQuickRedirect, false, 3834, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(isSupport)}, this, changeQuickRedirect, false, 3834, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // The type popup is filled once, from the first response. An isSupport of 1 picks the
            // full label list and any other value picks the list without the intelligent type.
            // Later responses leave the popup as it is.
            if (!isFilterInited) {
                if (isSupport == 1) {
                    mCouponFilterView.setPopWindowData(getResources().getStringArray(R.array.coupon_type_name));
                } else {
                    mCouponFilterView.setPopWindowData(getResources().getStringArray(R.array.coupon_type_name_no_intelligent));
                }
                isFilterInited = true;
            }
        }

        @Override
        public void onSupportResponse(CouponListInfo.SupportCouponType supportCouponType, int isSupport) {

        }

        @Override
        public void onShopResponse(City[] shops) {
            if(PatchProxy.isSupport(new Object[]{shops}, this, changeQuickRedirect, false, 3833, new Class[]{City[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shops}, this, changeQuickRedirect, false, 3833, new Class[]{City[].class}, Void.TYPE);
                return;
            }
            // The shop list reaches the popup only when the filter has one and isHideCouponFilter
            // is false. onTotalResponse clears that flag on every call.
            if (mCouponFilterView.getShopPopWindow() != null && !isHideCouponFilter) {
                mCouponFilterView.getShopPopWindow().setData(shops);
            }
        }
    };



    private CouponFilter.OnTypeSelectChangedListener mTypeChangedListener = new CouponFilter.OnTypeSelectChangedListener() {
        @Override
        public void onTypeChanged(int selectPosition, String typeName) {
            if(PatchProxy.isSupport(new Object[]{new Integer(selectPosition), typeName}, this, changeQuickRedirect, false, 3835, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(selectPosition), typeName}, this, changeQuickRedirect, false, 3835, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            // The label order in coupon_type_name decides the mapping: index 0→0, 1→4, 2→1, 3→2,
            // 4→3. For example, choosing the label at index 2 sends activityType 1.
            String[] typeNames = getResources().getStringArray(R.array.coupon_type_name);
            try {
                if (typeNames[0].equals(typeName)) {
                    activityType = 0;
                } else if (typeNames[1].equals(typeName)) {
                    activityType = 4;
                } else if (typeNames[2].equals(typeName)) {
                    activityType = 1;
                } else if (typeNames[3].equals(typeName)) {
                    activityType = 2;
                } else if (typeNames[4].equals(typeName)) {
                    activityType = 3;
                }
            }catch (ArrayIndexOutOfBoundsException aioobe){
                aioobe.printStackTrace();
            }
            // The reload runs even when the label matched nothing, in which case the previous type
            // is repeated.
            requestData();
        }
    };



    /**
     * Shop and city ids sent with each request. Each change listener clears one id when it sets
     * the other, so after any change at most one of them is non-empty.
     */
    String mShopId = "";
    String mCityId = "";

    private CouponFilter.OnCityShopChangedListener mShopChangedListener = new CouponFilter.OnCityShopChangedListener() {
        @Override
        public void onShopChanged(String shopId) {
            if(PatchProxy.isSupport(new Object[]{shopId}, this, changeQuickRedirect, false, 3837, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shopId}, this, changeQuickRedirect, false, 3837, new Class[]{String.class}, Void.TYPE);
                return;
            }
            mCityId = "";
            // The shop id is taken as given, including an empty value.
            mShopId = shopId;
            requestData();
        }

        @Override
        public void onDataEmpty() {

        }

        @Override
        public void onCityChanged(String cityId) {
            if(PatchProxy.isSupport(new Object[]{cityId}, this, changeQuickRedirect, false, 3836, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cityId}, this, changeQuickRedirect, false, 3836, new Class[]{String.class}, Void.TYPE);
                return;
            }
            mShopId = "";
            // A city id of "-1" from the filter is sent as an empty city id, the same value the
            // field starts with.
            if ("-1".equals(cityId)) {
                mCityId = "";
            } else {
                mCityId = cityId;
            }
            requestData();

        }
    };


    /**
     * Looks up the views and registers the total listener here, before initData's first request,
     * so that first response reaches the listener.
     */
    private void initUI() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3839, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3839, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack = (ImageView) findViewById(R.id.back);
        mTitleTopView = (TitleTopView) findViewById(R.id.title);
        mCouponListView = (CouponListView) findViewById(R.id.activity_coupon_list);
        mCouponFilterView = (CouponFilter) findViewById(R.id.activity_coupon_filter);
        couponDivider = findViewById(R.id.activity_coupon_divider);
        mCouponListView.setOnTotalResponseListener(mOnTotalResponseListener);
        mTitleTopView.setTitle(R.string.coupon_history);
    }

    private void initListener() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3841, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3841, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack.setOnClickListener(mOnClickListener);

        mCouponFilterView.setTypeChangedListener(mTypeChangedListener);
        mCouponFilterView.setCityShopChangedListener(mShopChangedListener);
    }

    /**
     * Set once the type popup has been filled, so later responses do not refill it.
     */
    boolean isFilterInited;
Resources mResources;
    /**
     * Suppliers start with no shop id and can pick a shop in the filter. Other accounts are fixed
     * to their own shop from LoginManager, and the shop filter is hidden. The first load is then
     * requested with these values.
     */
    private void initData() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3840, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3840, new Class[0], Void.TYPE);
            return;
        }
        if(LoginManager.getInstance().isSupplier()){
            mShopId = "";
            mCouponFilterView.setFilterShopVisibility(View.VISIBLE);
        }else{
            mShopId = LoginManager.getInstance().getShopId();
            mCouponFilterView.setFilterShopVisibility(View.GONE);
        }
        requestData();
    }


    /**
     * Read by onShopResponse. Every path in onTotalResponse sets it to false.
     */
    boolean isHideCouponFilter;
    /**
     * Every filter change ends here. It pushes the current city, shop, state, type, QR size and
     * history flag into the list view, and only then calls refreshData.
     */
    final void requestData() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3842, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3842, new Class[0], Void.TYPE);
            return;
        }
        mCouponListView.setParams(mCityId, mShopId, activityState, activityType, qrSize, isHistory);
        mCouponListView.refreshData();
    }
}
