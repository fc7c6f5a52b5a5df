/*
 * Shows the daily-special event list, either current events or, when started with is_history set
 * to 1, past events. onCreate reads that mode, finds the views, picks the starting shop filter
 * from the login role and wires the listeners. onResume and each city or shop change call
 * requestData, which passes isHistory, mShopId and mCityId to SpecialEventListView and refreshes
 * it. The list view answers through mOnTotalResponseListener with counts, cities for the filter
 * popup, and the creation limit that the create button checks. Every method first asks PatchProxy
 * whether a replacement is registered under its number; if so, it dispatches there and skips its
 * own body.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.DishActListInfo.DishActLimit;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.CouponFilter;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public class SpecialEventListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport check below, including those inside the anonymous
     * listeners, to find a replacement for the method's number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    CouponFilter couponFilter;
    private View couponDivider;
    private TextView createView;
    /**
     * City filter sent to the list view. It is cleared to an empty string when all cities (-1) or
     * a single shop is chosen.
     */
    String mCityId;
    /**
     * Shop filter sent to the list view. initData seeds it from the login role before the first
     * onResume request, so it is set before any fetch.
     */
    String mShopId;


    /**
     * 0 for the current list and 1 for the history screen, taken from the is_history extra. It
     * decides the title, whether the create button shows, and the empty-list text.
     */
    int isHistory = 0;


    private Resources mResources;
    private ImageView mBtnBack;
    private TitleTopView mTitleTopView;

    SpecialEventListView specialEventListView;
    /**
     * Null until the list view delivers onSupportResponse, so a create tap before then opens
     * nothing.
     */
    DishActLimit dishactLimit;
    boolean isAllcity = true;

    private SpecialEventListView.OnTotalResponseListener mOnTotalResponseListener = new SpecialEventListView.
            OnTotalResponseListener() {
        @Override
        public void onTotalResponse(int totalNum, int allShopNum) {
            if (PatchProxy.isSupport(new Object[]{new Integer(totalNum), new Integer(allShopNum)}, this, changeQuickRedirect, false, 4210, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(totalNum), new Integer(allShopNum)}, this, changeQuickRedirect, false, 4210, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The count is shown for any total. The empty text below is set only when the total is
            // 0, so non-empty results keep whatever text was set before.
            couponFilter.setCouponNum(totalNum);
            if (totalNum == 0) {
                if (isHistory == 0) {
                    // Suppliers are prompted to create an event. Other accounts instead see how
                    // many merchants use the feature, formatted by tenThousandToString.
                    if (LoginManager.getInstance().isSupplier()) {
                        specialEventListView.setEmptyText("真遗憾，您还没有创建活动哦，快来创建吧~");
                    } else {
                        specialEventListView.setEmptyText(String.format("已有%s个商家在用，再不用就后悔啦~", tenThousandToString(allShopNum)));
                    }
                } else {
                    specialEventListView.setEmptyText("暂无历史活动哦~");
                }
            }
        }

        @Override
        public void onShopResponse(City[] cities) {
            if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, false, 4211, new Class[]{City[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, false, 4211, new Class[]{City[].class}, Void.TYPE);
                return;
            }
            // The filter may have no shop popup, so the city list is dropped in that case rather
            // than passed on.
            if (couponFilter.getShopPopWindow() != null) {
                couponFilter.getShopPopWindow().setData(cities);
            }
        }

        @Override
        public void onSupportResponse(DishActLimit data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4212, new Class[]{DishActLimit.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 4212, new Class[]{DishActLimit.class}, Void.TYPE);
                return;
            }
            dishactLimit = data;
        }

    };

    /**
     * 城市／门店选择监听器
     */
    private CouponFilter.OnCityShopChangedListener mShopChangedListener = new CouponFilter.OnCityShopChangedListener() {
        @Override
        public void onDataEmpty() {

        }

        @Override
        public void onCityChanged(String cityId) {
            if (PatchProxy.isSupport(new Object[]{cityId}, this, changeQuickRedirect, false, 4213, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cityId}, this, changeQuickRedirect, false, 4213, new Class[]{String.class}, Void.TYPE);
                return;
            }
            //为全选 城市ID传-1
            mShopId = "";
            if ("-1".equals(cityId)) {
                // Choosing another specific city leaves isAllcity as it was, and only -1 sets it
                // to true.
                isAllcity = true;
                mCityId = "";
            } else {
                mCityId = cityId;
            }
            requestData();
            StatService.onEvent(SpecialEventListActivity.this, "create_special_event",
                    "天天特价列表页筛选城市");
        }

        @Override
        public void onShopChanged(String shopId) {
            if (PatchProxy.isSupport(new Object[]{shopId}, this, changeQuickRedirect, false, 4214, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{shopId}, this, changeQuickRedirect, false, 4214, new Class[]{String.class}, Void.TYPE);
                return;
            }
            StatService.onEvent(SpecialEventListActivity.this, "create_special_event",
                    "筛选门店");

            // A shop choice clears the city, the mirror of onCityChanged, so only the shop id
            // filters the next request.
            mCityId = "";
            mShopId = shopId;
            isAllcity = false;
            requestData();
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4215, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4215, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_daily_special_event);
        // Read before initUI, because initUI branches on it to build either the current-list or
        // the history title bar.
        isHistory = getIntent().getIntExtra("is_history", 0);
        mResources = this.getResources();
        // Order matters: initData and initListener use the views that initUI finds. No fetch
        // happens here; the first request comes from onResume, which runs after onCreate.
        initUI();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4216, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4216, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Refetching on every resume also reloads the list after returning from the create screen
        // or the history screen.
        requestData();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4217, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4217, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack = (ImageView) this.findViewById(R.id.btn_back);
        mTitleTopView = (TitleTopView) this.findViewById(R.id.title_view);
        specialEventListView = (SpecialEventListView) findViewById(R.id.rv_coupon_list);
        createView = (TextView) findViewById(R.id.create_coupon);
        couponFilter = (CouponFilter) findViewById(R.id.coupon_filter);
        if (isHistory == 0) {
            mTitleTopView.setTitle("天天特价");
            mTitleTopView.setRightText("历史记录");
            mTitleTopView.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4209, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4209, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    StatService.onEvent(SpecialEventListActivity.this, "create_special_event",
                            "天天特价历史记录页面");

                    // Opens a second instance of this same activity in history mode, rather than
                    // switching the current one.
                    Intent intent = new Intent(SpecialEventListActivity.this, SpecialEventListActivity.class);
                    intent.putExtra("is_history", 1);
                    startActivity(intent);
                }
            });
        } else {
            mTitleTopView.setTitle("历史记录");
            // The history screen hides the create button, so create taps can only come from the
            // current list.
            createView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4218, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4218, new Class[0], Void.TYPE);
            return;
        }
        couponFilter.setFilterTypeVisibility(View.GONE);
        couponFilter.setmShopContainerLeft();
        // Suppliers start with no shop filter and get the shop selector. Other accounts are fixed
        // to their own shop id and have the selector hidden.
        if (LoginManager.getInstance().isSupplier()) {
            mShopId = "";
            couponFilter.setFilterShopVisibility(View.VISIBLE);
        } else {
            mShopId = LoginManager.getInstance().getShopId();
            couponFilter.setFilterShopVisibility(View.GONE);
        }
    }

    /**
     * 添加监听器
     */
    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4219, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4219, new Class[0], Void.TYPE);
            return;
        }
        mBtnBack.setOnClickListener(this);
        createView.setOnClickListener(this);
        specialEventListView.setOnTotalResponseListener(mOnTotalResponseListener);
        couponDivider = this.findViewById(R.id.coupon_divider);
        couponFilter.setCityShopChangedListener(mShopChangedListener);
    }

    final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4220, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4220, new Class[0], Void.TYPE);
            return;
        }

        // Every call rebuilds all the parameters from the current fields and reloads, so filter
        // changes take effect only through this method.
        specialEventListView.setParams(isHistory, mShopId, mCityId, 0, 10);
        specialEventListView.refreshData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4222, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4222, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only forwards to the superclass; this screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4221, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4221, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.create_coupon:
                // Opens the create screen only when the limit is known and is_disabled is 0.
                // Otherwise it shows the server's disabled_reason. In every case the stat event
                // below is still logged.
                if (dishactLimit != null) {
                    if (dishactLimit.is_disabled == 0) {
                        Intent intent = new Intent(this, CreateSpecialEventActivity.class);
                        startActivity(intent);

                    } else {
                        AlertMessage.show(dishactLimit.disabled_reason);
                    }
                }
                StatService.onEvent(this, "create_special_event",
                        "天天特价列表页创建");
                break;
            default:
                break;
        }
    }

    /**
     * Counts above 10000 are shown in units of 万 with at most one decimal. For example 12345
     * becomes 1.2345, formatted as "1.2万", and 20000 becomes "2万" because "#.#" drops a trailing
     * zero. Exactly 10000 is not greater than 10000, so it stays "10000".
     */
    public String tenThousandToString(int shopNum) {
        return PatchProxy.isSupport(new Object[]{new Integer(shopNum)}, this, changeQuickRedirect, false, 4223, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(shopNum)}, this, changeQuickRedirect, false, 4223, new Class[]{Integer.TYPE}, String.class) : shopNum > 10000 ? new DecimalFormat("#.#").format(((double) shopNum) / 10000) + "万" : String.valueOf(shopNum);
    }
}
