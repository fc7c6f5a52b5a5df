/*
 * Shows the merchant's coupon list with type, city and shop filters, and offers a sheet for
 * creating new coupons. onCreate binds the views, sets the shop scope from the login role and
 * wires the listeners; each onResume calls requestData, which pushes the current filter fields
 * into CouponListView and refreshes it. CouponListView reports back through
 * OnTotalResponseListener. Counts decide how the filter and the empty text look, the support
 * answer stores supportCouponType and toggles the create button, and the intelligent answer builds
 * the create sheet and the type options. Filter callbacks rewrite mCityId, mShopId or activityType
 * and then call requestData again.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter.SelectActionSheet;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponListInfo;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.CouponFilter;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券
 */
public class CouponListActivity extends BaseActivity {

    /**
     * Static, so it is shared by all instances. Every method passes it to PatchProxy.isSupport
     * with its own number; when that returns true, accessDispatch runs the redirected
     * implementation and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否历史优惠券
     */
    private int isHistory = 2;
    /**
     * 选择门店
     */
    String mShopId = "";
    /**
     * 选择城市
     */
    String mCityId = "";
    /**
     * 优惠券类型
     */
    int activityType;
    /**
     * 优惠券状态
     */

    private int activityState;
    /***
     * 二维码尺寸
     */
    private int qrSize;

    /**
     * These views are null until initUI runs in onCreate, so no listener may fire before
     * setContentView and initUI.
     */
    CouponFilter mCouponFilterView;
    View couponDivider;
    TitleTopView mTitleTopView;
    CouponListView mCouponListView;
    TextView createView;
    ImageView mBtnBack;

    /**
     * Cached in onCreate before initUI, so the list callbacks can read strings without calling
     * getResources each time.
     */
    Resources mResources;

    /**
     * Stays null until onSupportResponse arrives. The create button and the item-click branches
     * read its flags, one per coupon kind, each compared with 1.
     */
    CouponListInfo.SupportCouponType supportCouponType;
    /**
     * Read only by onShopResponse: shop data reaches the filter's pop window only while this is
     * false, which is its default.
     */
    boolean isHideCouponFilter;
    /**
     * Makes the type filter options load only once per activity instance, even when
     * onSupportIntellligentResponse is called again.
     */
    boolean isFilterInited;

    /**
     * Null until the first intelligent response; initCreatePopWindow replaces it on each later
     * one.
     */
    private SelectActionSheet mCreateCouponPopWindow;

    /**
     * Shared by the back button and the create button and told apart by view identity; other views
     * do nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3844, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3844, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mBtnBack) {
                onBackPressed();
            } else if (v == createView) {
                // Opening the create sheet before the support answer has arrived is ignored.
                if (supportCouponType == null) {
                    return;
                }
                showCreatePopWindow();
            }
        }
    };

    /**
     * Receives the results of each CouponListView refresh that requestData starts.
     */
    private CouponListView.OnTotalResponseListener mOnTotalResponseListener = new CouponListView.OnTotalResponseListener() {
        @Override
        public void onTotalResponse(int amount, int total) {
            if (PatchProxy.isSupport(new Object[]{amount, total}, this, changeQuickRedirect, false, 3845, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{amount, total}, this, changeQuickRedirect, false, 3845, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }

            // There are coupons, or a type other than 0 (the first filter entry) is selected. For
            // example, amount 0 with activityType 4 still shows the filter with count 0 and the
            // plain list_empty text.
            if (amount != 0 || activityType != 0) {
                isHideCouponFilter = false;
                mCouponFilterView.setVisibility(View.VISIBLE);
                couponDivider.setVisibility(View.VISIBLE);
                mCouponFilterView.setCouponNum(amount);
                mCouponListView.setEmptyText(mResources.getString(R.string.list_empty));
            } else {
                // Reached with no coupons and type 0: either a supplier with no city and no shop
                // chosen, or any non-supplier.
                if ((LoginManager.getInstance().isSupplier() && TextUtils.isEmpty(mShopId) && TextUtils.isEmpty(mCityId))
                        || !LoginManager.getInstance().isSupplier()) {
                    isHideCouponFilter = false;
                    mCouponFilterView.setVisibility(View.VISIBLE);
                    mCouponFilterView.setCouponNum(amount);
                    couponDivider.setVisibility(View.VISIBLE);
                    // Only a non-supplier with total above 0 gets the formatted text. For example,
                    // amount 0 and total 12000 puts Util.tenThousandToString(12000) into
                    // coupon_list_empty_filed; a supplier always gets list_empty.
                    if (total <= 0 || LoginManager.getInstance().isSupplier()) {
                        mCouponListView.setEmptyText(mResources.getString(R.string.list_empty));
                    } else {
                        mCouponListView.setEmptyText(String.format(mResources.getString(R.string.coupon_list_empty_filed), Util.tenThousandToString(total)));
                    }

                } else {
                    // A supplier who picked a city or a shop and got nothing: the filter stays
                    // visible so the choice can be changed.
                    isHideCouponFilter = false;
                    mCouponFilterView.setVisibility(View.VISIBLE);
                    couponDivider.setVisibility(View.VISIBLE);
                    mCouponFilterView.setCouponNum(amount);
                    mCouponListView.setEmptyText(mResources.getString(R.string.list_empty));
                }
            }
        }

        @Override
        public void onSupportResponse(CouponListInfo.SupportCouponType type, int couponType) {
            if (PatchProxy.isSupport(new Object[]{type, couponType}, this, changeQuickRedirect, false, 3847, new Class[]{CouponListInfo.SupportCouponType.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{type, couponType}, this, changeQuickRedirect, false, 3847, new Class[]{CouponListInfo.SupportCouponType.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Stored before the visibility switch, so later create clicks can check the per-kind
            // flags.
            supportCouponType = type;
            // 0 hides the create button, the history entry in the title, the filter and the
            // divider, and swaps in coupon_emp_empty; 1 shows the title entry and the create
            // button; any other value leaves the views as they were.
            if (0 == couponType) {
                createView.setVisibility(View.GONE);
                mTitleTopView.hideRightView();
                mCouponListView.setEmptyText(mResources.getString(R.string.coupon_emp_empty));
                mCouponFilterView.setVisibility(View.GONE);
                couponDivider.setVisibility(View.GONE);
            } else if (1 == couponType) {
                mTitleTopView.showRightView();
                createView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onShopResponse(City[] city) {
            if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, 3846, new Class[]{City[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, 3846, new Class[]{City[].class}, Void.TYPE);
                return;
            }
            // Both the pop window and the visibility flag are checked, since the filter may expose
            // no shop pop window.
            if (mCouponFilterView.getShopPopWindow() != null && !isHideCouponFilter) {
                mCouponFilterView.getShopPopWindow().setData(city);
            }
        }

        @Override
        public void onSupportIntellligentResponse(int intelligent) {
            if (PatchProxy.isSupport(new Object[]{intelligent}, this, changeQuickRedirect, false, 3848, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{intelligent}, this, changeQuickRedirect, false, 3848, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // The create sheet is rebuilt on every call, but the filter options only on the first
            // one, guarded by isFilterInited.
            initCreatePopWindow(intelligent);
            if (!isFilterInited) {
                // Only the value 1 picks the intelligent list; any other value uses the
                // nointelligent one.
                if (intelligent == 1) {
                    mCouponFilterView.setPopWindowData(getResources().getStringArray(R.array.crm_coupons_type_filter_intelligent_arrays));
                } else {
                    mCouponFilterView.setPopWindowData(getResources().getStringArray(R.array.crm_coupons_type_filter_nointelligent_arrays));
                }
                isFilterInited = true;
            }
        }
    };

    private CouponFilter.OnTypeSelectChangedListener mTypeChangedListener = new CouponFilter.OnTypeSelectChangedListener() {
        @Override
        public void onTypeChanged(int position, String typeText) {
            if (PatchProxy.isSupport(new Object[]{position, typeText}, this, changeQuickRedirect, false, 3849, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position, typeText}, this, changeQuickRedirect, false, 3849, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            // Maps the picked label back to activityType by its position in the intelligent filter
            // array: positions 0 to 4 give 0, 4, 1, 2 and 3, so the second entry gives 4. Text
            // that matches nothing leaves activityType unchanged, and a shorter array throws, is
            // caught and logged; requestData runs in every case.
            String[] couponArray = getResources().getStringArray(R.array.crm_coupons_type_filter_intelligent_arrays);
            try {
                if (couponArray[0].equals(typeText)) {
                    activityType = 0;
                } else if (couponArray[1].equals(typeText)) {
                    activityType = 4;
                } else if (couponArray[2].equals(typeText)) {
                    activityType = 1;
                } else if (couponArray[3].equals(typeText)) {
                    activityType = 2;
                } else if (couponArray[4].equals(typeText)) {
                    activityType = 3;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            requestData();
        }

    };

    private CouponFilter.OnCityShopChangedListener mShopChangedListener = new CouponFilter.OnCityShopChangedListener() {

        @Override
        public void onCityChanged(String cityId) {
            if (PatchProxy.isSupport(new Object[]{cityId}, this, changeQuickRedirect, false, 3850, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cityId}, this, changeQuickRedirect, false, 3850, new Class[]{String.class}, Void.TYPE);
                return;
            }
            // City and shop filters exclude each other, so picking a city clears the shop. "-1"
            // stands for all cities and becomes an empty mCityId, which sends no city filter.
            mShopId = "";
            if ("-1".equals(cityId)) {
                mCityId = "";
            } else {
                mCityId = cityId;
            }
            requestData();
        }

        @Override
        public void onShopChanged(String shopId) {
            if (PatchProxy.isSupport(new Object[]{shopId}, this, changeQuickRedirect, false, 3851, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shopId}, this, changeQuickRedirect, false, 3851, new Class[]{String.class}, Void.TYPE);
                return;
            }
            // Picking a shop clears the city, the mirror of onCityChanged.
            mCityId = "";
            mShopId = shopId;
            requestData();
        }

        // An empty filter needs no action here; the list callbacks already handle empty results.
        @Override
        public void onDataEmpty() {
        }
    };

    /**
     * Handles a pick in the create sheet. Each match logs a create_coupon event and opens the
     * editor only if the matching supportCouponType flag is 1; otherwise it shows
     * coupon_sensitive.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {

            if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 3852, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 3852, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }

            // Reads the label of the tapped row; if the row has no string_item view the text stays
            // empty and no branch matches.
            String text = "";
            TextView tv = (TextView) view.findViewById(R.id.string_item);
            if (tv != null) {
                text = tv.getText().toString();
            }
            // Matching is by label text against crm_coupons_type_arrays, so a row from the
            // no-intelligent sheet is handled only when its label equals one of these entries.
            String crmCouponsTypeText[] = getResources()
                    .getStringArray(R.array.crm_coupons_type_arrays);
            try {
                if (crmCouponsTypeText[0].equals(text)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "新用户券");
                    // The first entry alone opens CouponCreateNewActivity, with type 4; the others
                    // open CreateCouponActivity with types 1, 2 and 3.
                    if (supportCouponType.intelligent == 1) {
                        startCreateCouponNewActivity(4);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_sensitive));
                    }
                } else if (crmCouponsTypeText[1].equals(text)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "进店领券");
                    if (supportCouponType.zhiling == 1) {
                        startCreateCouponActivity(1);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_sensitive));
                    }
                } else if (crmCouponsTypeText[2].equals(text)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "下单满返");
                    if (supportCouponType.manfan == 1) {
                        startCreateCouponActivity(2);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_sensitive));
                    }
                } else if (crmCouponsTypeText[3].equals(text)) {
                    StatService.onEvent(CouponListActivity.this, "create_coupon", "新用户券");
                    if (supportCouponType.newuser == 1) {
                        startCreateCouponActivity(3);
                    } else {
                        AlertMessage.show(getString(R.string.coupon_sensitive));
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    };

    public CouponListActivity() {
    }

    /**
     * The order matters: mResources must be set before any callback uses it, initData needs the
     * filter view that initUI binds, and initListener needs every view bound. No data is requested
     * here; onResume does the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3853, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3853, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_widget);
        mResources = getResources();

        initUI();
        initData();
        initListener();
    }

    /**
     * The list listener is registered here, before onResume starts the first refresh, so the first
     * responses are not lost.
     */
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3857, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3857, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mTitleTopView = (TitleTopView) findViewById(R.id.top_title);
        mCouponListView = (CouponListView) findViewById(R.id.coupon_list_layout);
        mCouponFilterView = (CouponFilter) findViewById(R.id.coupon_filter);
        couponDivider = findViewById(R.id.couponDivider);
        mCouponListView.setOnTotalResponseListener(mOnTotalResponseListener);
        createView = (TextView) findViewById(R.id.btn_create);
        mTitleTopView.setTitle(R.string.title_coupon_list);
        mTitleTopView.setRightText(R.string.coupon_history);
    }

    /**
     * Suppliers start with no shop and see the shop picker; other accounts are fixed to their
     * login shop, and the picker is hidden.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3855, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3855, new Class[0], Void.TYPE);
            return;
        }
        if (LoginManager.getInstance().isSupplier()) {
            mShopId = "";
            mCouponFilterView.setFilterShopVisibility(View.VISIBLE);
        } else {
            mShopId = LoginManager.getInstance().getShopId();
            mCouponFilterView.setFilterShopVisibility(View.GONE);
        }
    }

    /**
     * Wires click, type and city/shop callbacks; each filter callback ends in requestData.
     */
    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3858, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3858, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack.setOnClickListener(mOnClickListener);
        createView.setOnClickListener(mOnClickListener);
        // The title's right view, labelled coupon_history in initUI, opens CouponHistoryActivity
        // in a new task.
        mTitleTopView.setOnRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3843, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3843, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                StatService.onEvent(CouponListActivity.this, "create_coupon", "历史纪录");
                Intent intent = new Intent();
                intent.setClass(CouponListActivity.this, CouponHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CouponListActivity.this.startActivity(intent);

            }
        });
        mCouponFilterView.setTypeChangedListener(mTypeChangedListener);
        mCouponFilterView.setCityShopChangedListener(mShopChangedListener);
    }

    /**
     * The old sheet is dismissed before it is replaced, so a shown sheet does not stay on screen
     * without a reference. Value 1 lists all coupon kinds and any other value the no-intelligent
     * list; the sheet is anchored to the root view.
     */
    final void initCreatePopWindow(int intelligent) {
        if (PatchProxy.isSupport(new Object[]{intelligent}, this, changeQuickRedirect, false, 3861, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intelligent}, this, changeQuickRedirect, false, 3861, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        dismissCreatePopWindow();
        String stringItems[];
        if (intelligent == 1) {
            stringItems = getResources().getStringArray(R.array.crm_coupons_type_arrays);
        } else {
            stringItems = getResources().getStringArray(R.array.crm_coupons_type_no_intelligent_arrays);
        }

        mCreateCouponPopWindow = new SelectActionSheet(this, mBtnBack.getRootView(), stringItems);
        mCreateCouponPopWindow.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Sends all six filter values before refreshing, so the refresh uses the latest city, shop and
     * type. activityState and qrSize keep their default 0 in this class, and isHistory stays 2.
     */
    final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3856, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3856, new Class[0], Void.TYPE);
            return;
        }
        mCouponListView.setParams(mCityId, mShopId, activityState, activityType, qrSize, isHistory);
        mCouponListView.refreshData();
    }

    /**
     * Does nothing until an intelligent response has built the sheet.
     */
    final void showCreatePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3862, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3862, new Class[0], Void.TYPE);
            return;
        }
        if (mCreateCouponPopWindow != null) {
            mCreateCouponPopWindow.show();
        }
    }

    /**
     * When redirected, the else skips the local dismiss, which has the same effect as the early
     * return used elsewhere.
     */
    private void dismissCreatePopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3863, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3863, new Class[0], Void.TYPE);
        } else if (mCreateCouponPopWindow != null) {
            mCreateCouponPopWindow.dismiss();
        }
    }

    /**
     * Passes the kind under Constant.KEY_COUPON_TYPE and then closes the create sheet so it is
     * gone when this screen resumes.
     */
    final void startCreateCouponActivity(int couponType) {
        if (PatchProxy.isSupport(new Object[]{couponType}, this, changeQuickRedirect, false, 3859, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponType}, this, changeQuickRedirect, false, 3859, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CreateCouponActivity.class);
        intent.putExtra(Constant.KEY_COUPON_TYPE, couponType);
        startActivity(intent);
        dismissCreatePopWindow();
    }

    /**
     * Same steps as startCreateCouponActivity but opens CouponCreateNewActivity; only the first
     * sheet entry uses it, with type 4.
     */
    final void startCreateCouponNewActivity(int couponType) {
        if (PatchProxy.isSupport(new Object[]{couponType}, this, changeQuickRedirect, false, 3860, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponType}, this, changeQuickRedirect, false, 3860, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CouponCreateNewActivity.class);
        intent.putExtra(Constant.KEY_COUPON_TYPE, couponType);
        startActivity(intent);
        dismissCreatePopWindow();
    }

    /**
     * The first load, and every return from the create or history screens, runs a fresh request
     * with the current filters.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3854, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3854, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        requestData();

    }
}
