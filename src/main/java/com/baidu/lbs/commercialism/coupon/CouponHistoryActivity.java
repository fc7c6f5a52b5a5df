/*
 * Screen that lists coupon history. onCreate sets the layout, then initUI finds the views and
 * registers the total-response listener. Next, initData picks the shop scope from the login role
 * and makes the first request, and initListener attaches the back and filter listeners. Every
 * filter change goes through requestData, which passes the current city, shop, state, type, QR
 * size and history flag to the list view and refreshes it.
 */
package com.baidu.lbs.commercialism.coupon;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.widget.CouponFilter;
import com.baidu.lbs.widget.TitleTopView;

/**
 * 优惠券历史记录
 */
public class CouponHistoryActivity extends BaseActivity
{

    /**
     * The code here never assigns activityState, so requestData passes its default 0; qrSize below
     * is the same.
     */
    private int activityState;

    /**
     * Set by the type listener; 0 is the first type entry and is also the default.
     */
    int activityType;

    View couponDivider;

    boolean isFilterInited;

    boolean isHideCouponFilter;

    ImageView mBtnBack;

    CouponFilter mCouponFilterView;

    CouponListView mCouponListView;

    String mCityId;

    Resources mResources;

    String mShopId;

    private TitleTopView mTitleTopView;

    private int qrSize;

    /**
     * Sent as 1 with every request from this screen.
     */
    private int isHistory = 1;


    /**
     * Empty ids, rather than null, are what requestData passes before any city or shop is chosen.
     */
    public CouponHistoryActivity()
    {
        this.mShopId = "";
        this.mCityId = "";

    }

    /**
     * These listeners are built at field initialization, before onCreate, but they touch views
     * only when their callbacks fire, after initUI has run.
     */
    private View.OnClickListener mOnClickListener = new CouponHistoryActivity$1(this);

    private CouponListView.OnTotalResponseListener mOnTotalResponseListener = new CouponHistoryActivity$2(this);

    private CouponFilter.OnTypeSelectChangedListener mTypeChangedListener = new CouponHistoryActivity$3(this);

    private CouponFilter.OnCityShopChangedListener mShopChangedListener = new CouponHistoryActivity$4(this);


    private void initData()
    {
        // Suppliers start with no shop and can see the shop filter; other users are fixed to their
        // login shop and the shop filter is hidden.
        if (LoginManager.getInstance().isSupplier())
        {
            CouponHistoryActivity.this.mShopId = "";
            CouponHistoryActivity.this.mCouponFilterView.setFilterShopVisibility(View.VISIBLE);
        }
        else
        {
            CouponHistoryActivity.this.mShopId = LoginManager.getInstance().getShopId();
            CouponHistoryActivity.this.mCouponFilterView.setFilterShopVisibility(View.GONE);
        }
        this.requestData();
    }

    private void initListener()
    {
        this.mBtnBack.setOnClickListener(this.mOnClickListener);

        this.mCouponFilterView.setTypeChangedListener(this.mTypeChangedListener);
        this.mCouponFilterView
                .setCityShopChangedListener(this.mShopChangedListener);
    }

    private void initUI()
    {
        this.mBtnBack = ((ImageView) super.findViewById(R.id.title_topview_back_btn));

        mTitleTopView = (TitleTopView)findViewById(R.id.coupon_head_title);

        this.mCouponListView = ((CouponListView) super.findViewById(R.id.coupon_list));
        this.mCouponFilterView = ((CouponFilter) super.findViewById(R.id.coupon_create_filter));
        this.couponDivider = super.findViewById(R.id.divider_between_list_filter);
        // This is registered before initData's first request, so its response can update the
        // filter bar.
        this.mCouponListView.setOnTotalResponseListener(this.mOnTotalResponseListener);
        mTitleTopView.setTitle(R.string.coupon_history);
    }

    final void requestData()
    {
        this.mCouponListView.setParams(this.mCityId, this.mShopId, this.activityState, this.activityType,
                                       this.qrSize, this.isHistory);
        this.mCouponListView.refreshData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        this.mResources = getResources();
        // initUI must run first because initData and initListener dereference the views it looks
        // up.
        this.initUI();
        this.initData();
        this.initListener();

    }



}
