/*
 * Shows a filterable list of coupons and lets the user start creating one. onCreate looks up the
 * views, uses the login role to decide the fixed shop id and whether the shop filter is shown,
 * then wires the listeners. onResume and each type, city or shop change call requestData, which
 * pushes the current filter fields into the list view and refreshes it. The list view answers
 * through one listener: totals set the filter bar and empty text, support results control the
 * create button, and the intelligent-support count fills the type filter and builds the create
 * action sheet. Each create choice is checked against the stored support flags before a screen is
 * launched.
 */
package com.baidu.lbs.commercialism.coupon;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.enter.SelectActionSheet;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponListInfo.SupportCouponType;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.CouponFilter;
import com.baidu.lbs.widget.CouponFilter.OnCityShopChangedListener;
import com.baidu.lbs.widget.CouponFilter.OnTypeSelectChangedListener;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

/**
 * 优惠券列表
 */
public class CouponListActivity extends BaseActivity {

    /**
     * 所有状态
     */
    private int activityState = 0;

    /**
     * 优惠券类型
     * 所有类型
     */
    int activityType = 0;

    private int qrSize;

    /**
     * 是否是历史纪录
     * 正常
     */
    private int isHistory = 2;

    /**
     * After a filter change at most one of shop and city is non-empty, because choosing a city
     * clears the shop and choosing a shop clears the city; a city id of -1 is stored as empty.
     */
    String mShopId = "";
    String mCityId = "";
    /**
     * Null until the first onSupportIntellligentResponse and rebuilt on each later one, so
     * showCreatePopWindow does nothing before that callback.
     */
    private SelectActionSheet mCreateCouponPopWindow;

    ImageView mBtnBack;
    CouponFilter mCouponFilterView;
    CouponListView mCouponListView;
    TitleTopView mTitleTopView;
    TextView createView;
    View couponDivider;
    Resources mResources;
    /**
     * Filled by onSupportResponse; the create click is ignored while it is null, which keeps
     * onItemClick from reading its flags before they exist.
     */
    SupportCouponType supportCouponType;

    /**
     * Makes the type filter entries be set only once, from the first intelligent-support response.
     */
    boolean isFilterInited;

    /**
     * Shop data reaches the filter's shop pop window only while this is false.
     */
    boolean isHideCouponFilter;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mBtnBack) {
                onBackPressed();
            } else if (v == createView) {
                if (supportCouponType != null) {
                    showCreatePopWindow();
                }
            }
        }
    };

    private CouponListView.OnTotalResponseListener mOnTotalResponseListener = new CouponListView.OnTotalResponseListener() {
        @Override
        public void onTotalResponse(int totalCount, int couponCount) {
            // && binds tighter than ||, so this reads (supplier with no shop and no city) or
            // non-supplier. Every branch shows the filter and divider and sets the count; they
            // differ only in empty text. Example: a non-supplier with total 0, type 0 and
            // couponCount 25000 gets the "coupons exist" text with the count formatted by
            // tenThousandToString, while a supplier with a shop selected gets the plain empty
            // text.
            if (totalCount == 0 && activityType == 0) {
                if (LoginManager.getInstance().isSupplier()
                        && TextUtils.isEmpty(mShopId)
                        && TextUtils.isEmpty(mCityId)
                        || !LoginManager.getInstance().isSupplier()) {
                    isHideCouponFilter = false;
                    mCouponFilterView.setVisibility(View.VISIBLE);
                    mCouponFilterView.setCouponNum(totalCount);
                    couponDivider.setVisibility(View.VISIBLE);
                    if (couponCount > 0 && !LoginManager.getInstance().isSupplier()) {
                        mCouponListView.setEmptyText(String.format(mResources.getString(
                                        R.string.empty_list_coupon_exist),
                                Util.tenThousandToString(couponCount)));
                    } else {
                        mCouponListView.setEmptyText(mResources.getString(
                                R.string.empty_list_coupon_empty));
                    }
                } else {
                    isHideCouponFilter = false;
                    mCouponFilterView.setVisibility(View.VISIBLE);
                    couponDivider.setVisibility(View.VISIBLE);
                    mCouponFilterView.setCouponNum(totalCount);
                    mCouponListView.setEmptyText(mResources.getString(
                            R.string.empty_list_coupon_empty));
                }
            } else {
                isHideCouponFilter = false;
                mCouponFilterView.setVisibility(View.VISIBLE);
                couponDivider.setVisibility(View.VISIBLE);
                mCouponFilterView.setCouponNum(totalCount);
                mCouponListView.setEmptyText(mResources.getString(
                        R.string.empty_list_coupon_empty));
            }
        }

        @Override
        public void onShopResponse(City[] citys) {
            // The shop pop window may not exist yet, so data is only handed over when it does.
            if (mCouponFilterView.getShopPopWindow() != null) {
                if (!isHideCouponFilter) {
                    mCouponFilterView.getShopPopWindow().setData(citys);
                }
            }
        }

        @Override
        public void onSupportResponse(SupportCouponType result, int couponCount) {
            supportCouponType = result;
            // A count of 0 hides the create button, the title's right view, the filter and the
            // divider; a count of 1 shows the right view and create button; any other value leaves
            // visibility as it was.
            if (couponCount == 0) {
                createView.setVisibility(View.GONE);
                mTitleTopView.hideRightView();
                mCouponListView.setEmptyText(mResources.getString(
                        R.string.empty_support_coupon));
                mCouponFilterView.setVisibility(View.GONE);
                couponDivider.setVisibility(View.GONE);
            } else {
                if (1 == couponCount) {
                    mTitleTopView.showRightView();
                    createView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onSupportIntellligentResponse(int couponCount) {
            // A count of 1 picks the lists that include the intelligent entry, both for the create
            // sheet and for the one-time type filter data.
            initCreatePopWindow(couponCount);
            if (!isFilterInited) {
                if (couponCount == 1) {
                    mCouponFilterView.setPopWindowData(getResources().getStringArray(
                            R.array.coupon_type_name));
                } else {
                    mCouponFilterView.setPopWindowData(getResources().getStringArray(
                            R.array.coupon_type_name_without_intelligent));
                }
                isFilterInited = true;
            }
        }
    };

    private void dismissCreatePopWindow() {
        if (mCreateCouponPopWindow != null) {
            mCreateCouponPopWindow.dismiss();
        }
    }

    final void initCreatePopWindow(int couponCount) {
        // The old sheet is dismissed before being replaced so it does not stay on screen
        // unreachable.
        dismissCreatePopWindow();

        String[] filterTypeArray;
        if (couponCount == 1) {
            filterTypeArray = getResources().getStringArray(
                    R.array.coupon_filter_name);
        } else {
            filterTypeArray = getResources().getStringArray(
                    R.array.coupon_filter_name_without_intelligent);
        }
        mCreateCouponPopWindow = new SelectActionSheet(
                this, mBtnBack.getRootView(), filterTypeArray);
        mCreateCouponPopWindow.setOnItemClickListener(onItemClickListener);
    }

    private OnTypeSelectChangedListener mTypeChangedListener = new OnTypeSelectChangedListener() {

        @Override
        public void onTypeChanged(int which, String name) {
            // The label is matched against the full type array even when the filter was given the
            // list without the intelligent entry, so mapping is by text, not position. Indexes
            // 0..4 map to types 0, 4, 1, 2, 3. A label that matches nothing leaves activityType
            // unchanged; a shorter resource array ends in the caught exception, and the request
            // still runs.
            String[] typeArray = getResources().getStringArray(
                    R.array.coupon_type_name);
            try {
                if (typeArray[0].equals(name)) {  // 所有类型
                    activityType = 0;
                } else if (typeArray[1].equals(name)) {
                    activityType = 4;
                } else if (typeArray[2].equals(name)) {
                    activityType = 1;
                } else if (typeArray[3].equals(name)) {
                    activityType = 2;
                } else if (typeArray[4].equals(name)) {
                    activityType = 3;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            requestData();
        }
    };

    private OnCityShopChangedListener mShopChangedListener = new OnCityShopChangedListener() {
        @Override
        public void onCityChanged(String cityId) {
            // A new city drops any shop choice so both are not sent together.
            mShopId = "";
            if ("-1".equals(cityId)) {
                mCityId = "";
            } else {
                mCityId = cityId;
            }
            requestData();
        }

        @Override
        public void onDataEmpty() {

        }

        @Override
        public void onShopChanged(String shopId) {
            // A new shop drops any city choice, the mirror of onCityChanged.
            mCityId = "";
            mShopId = shopId;
            requestData();
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The label is read from the clicked row; with no text view it stays empty and matches
            // no entry, so nothing happens.
            TextView textView = (TextView) view.findViewById(R.id.list_item_textview);
            String str = "";
            if (textView != null) {
                str = textView.getText().toString();
            }
            // Matching is by text against the full filter list, so the sheet built without the
            // intelligent entry still maps each label correctly. Each branch logs a stat event,
            // then opens the create screen only when its support flag equals 1: type 4 goes to
            // CouponCreateNewActivity, types 1 to 3 go to CreateCouponActivity, otherwise a
            // not-supported message is shown.
            String[] typeArray = getResources().getStringArray(
                    R.array.coupon_filter_name);
            try {
                if (typeArray[0].equals(str)) {  // 创建新用户券
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "新用户券");
                    if (supportCouponType.intelligent == 1) {
                        startCreateCouponNewActivity(4);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_not_support_operate));
                    }
                } else if (typeArray[1].equals(str)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "进店领券");
                    if (supportCouponType.zhiling == 1) {
                        startCreateCouponActivity(1);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_not_support_operate));
                    }
                } else if (typeArray[2].equals(str)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "下单满返");
                    if (supportCouponType.manfan == 1) {
                        startCreateCouponActivity(2);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_not_support_operate));
                    }
                } else if (typeArray[3].equals(str)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "新用户券");
                    if (supportCouponType.newuser == 1) {
                        startCreateCouponActivity(3);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_not_support_operate));
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initUI looks up views, and initData and
        // initListener use views found by initUI.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        mResources = getResources();
        initUI();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and again on return from the create or history screens, so the list
        // reflects any change made there.
        requestData();
    }

    /**
     * Sends the current city, shop, state, type, size and history values; results come back
     * through mOnTotalResponseListener.
     */
    final void requestData() {
        mCouponListView.setParams(mCityId, mShopId, activityState, activityType, qrSize,
                isHistory);
        mCouponListView.refreshData();
    }

    private void initData() {
        // A supplier starts with no shop and can pick one from the filter; any other role is fixed
        // to the login shop id and the shop filter is hidden.
        if (LoginManager.getInstance().isSupplier()) {
            mShopId = "";
            mCouponFilterView.setFilterShopVisibility(View.VISIBLE);
        } else {
            mShopId = LoginManager.getInstance().getShopId();
            mCouponFilterView.setFilterShopVisibility(View.GONE);
        }
    }

    private void initListener() {
        mBtnBack.setOnClickListener(mOnClickListener);
        createView.setOnClickListener(mOnClickListener);
        // The title's right view opens the history screen in a new task.
        mTitleTopView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(CouponListActivity.this, "create_coupon", "历史纪录");
                Intent i = new Intent();
                i.setClass(CouponListActivity.this, CouponHistoryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        mCouponFilterView.setTypeChangedListener(mTypeChangedListener);
        mCouponFilterView.setCityShopChangedListener(mShopChangedListener);
    }

    private void initUI() {
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mTitleTopView = (TitleTopView) findViewById(R.id.title_top_view);
        mCouponListView = (CouponListView) findViewById(R.id.common_user_list_view);
        mCouponFilterView = (CouponFilter) findViewById(R.id.filter_view);
        couponDivider = findViewById(R.id.coupon_divider);

        // Set here so it is in place before onResume makes the first request.
        mCouponListView.setOnTotalResponseListener(mOnTotalResponseListener);
        createView = (TextView) findViewById(R.id.common_create);

        mTitleTopView.setTitle(R.string.title_operate_msg);
        mTitleTopView.setRightText(R.string.create_right_text);
    }

    final void showCreatePopWindow() {
        if (mCreateCouponPopWindow != null) {
            mCreateCouponPopWindow.show();
        }
    }

    /**
     * The sheet is dismissed after launching so it is closed when the user returns.
     */
    final void startCreateCouponActivity(int type) {
        Intent i = new Intent(this, CreateCouponActivity.class);
        i.putExtra(Constant.KEY_COUPON_TYPE, type);
        startActivity(i);
        dismissCreatePopWindow();
    }

    final void startCreateCouponNewActivity(int type) {
        Intent i = new Intent(this, CouponCreateNewActivity.class);
        i.putExtra(Constant.KEY_COUPON_TYPE, type);
        startActivity(i);
        dismissCreatePopWindow();
    }
}
