/*
 * Lists daily-special events in a SpecialEventListView, filtered by a CouponFilter for city and
 * shop, in either current or history mode. onCreate reads the mode and then runs initUI, initData
 * and initListener in that order; onResume reloads the list, so it is fetched again each time the
 * screen comes to the front. List responses come back through one listener, which fills the shop
 * picker, stores the create permission and sets the count and empty-state text. Filter changes
 * rewrite mCityId and mShopId and reload. The history screen is this same activity started with
 * the flag set to 1.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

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
import com.baidu.lbs.net.type.DishActListInfo;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.widget.CouponFilter;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

import java.text.DecimalFormat;

/**
 * 天天特价 列表
 */
public class SpecialEventListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate before initUI, which picks the title and the create button
     * from it.
     */
    int isHistory = 0;  // 是否是历史页面 1:是  0:否
    private TitleTopView mTitleTopView;
    private ImageView mBtnBack;
    private TextView createView;
    private Resources mResources;
    private View couponDivider;
    /**
     * Empty means no city filter; the value stays null until the first city selection.
     */
    String mCityId;
    /**
     * Empty means all shops; initData sets it to the login's own shop id for non-supplier
     * accounts.
     */
    String mShopId;
    CouponFilter couponFilter;
    boolean isAllcity = true;   // 是否选择了全部城市

    SpecialEventListView specialEventListView;


    private SpecialEventListView.OnTotalResponseListener mOnTotalResponseListener = new SpecialEventListView
            .OnTotalResponseListener() {
        @Override
        public void onShopResponse(City[] city_list) {
            // When the filter has no shop popup, the city-shop data is dropped.
            if (couponFilter.getShopPopWindow() != null) {
                couponFilter.getShopPopWindow().setData(city_list);
            }
        }

        @Override
        public void onSupportResponse(DishActListInfo.DishActLimit support) {
            // Kept for the create button, which reads it on each click.
            dishactLimit = support;
        }

        // The empty-state text has three cases: a supplier with no current events, a non-supplier
        // (shown the shop count in 万 form), and history mode.
        @Override
        public void onTotalResponse(int couponNum, int shopCoverNum) {
            couponFilter.setCouponNum(couponNum);
            if (couponNum == 0) {
                if (isHistory == 0) {
                    if (LoginManager.getInstance().isSupplier()) {
                        specialEventListView.setEmptyText("真遗憾，您还没有创建活动哦，快来创建吧~");
                    } else {
                        specialEventListView.setEmptyText(String.format("已有%s个商家在用，再不用就后悔啦~", tenThousandToString(shopCoverNum)));
                    }
                } else {
                    specialEventListView.setEmptyText("暂无历史活动哦~");
                }
            }
        }

    };

    /**
     * 选择城市，门店回调
     */
    private CouponFilter.OnCityShopChangedListener mShopChangedListener = new CouponFilter.OnCityShopChangedListener() {

        @Override
        public void onDataEmpty() {
        }

        @Override
        public void onCityChanged(String cityId) {
            // Picking a city always clears the shop filter. "-1" stands for all cities and is sent
            // as an empty city id.
            mShopId = "";
            if ("-1".equals(cityId)) {
                isAllcity = true;
                mCityId = "";
            } else {
                mCityId = cityId;
            }
            requestData();
            StatService.onEvent(SpecialEventListActivity.this, "create_special_event", "天天特价列表页筛选城市");
        }

        @Override
        public void onShopChanged(String shopId) {

            // Picking a shop clears the city filter, so only the shop id narrows the list.
            mCityId = "";
            mShopId = shopId;
            isAllcity = false;
            requestData();
            StatService.onEvent(SpecialEventListActivity.this, "create_special_event", "筛选门店");
        }
    };
    /**
     * Null until the first onSupportResponse; until then the create button opens nothing.
     */
    DishActListInfo.DishActLimit dishactLimit;

    /**
     * 初始化数据
     */
    private void initData() {
        couponFilter.setFilterTypeVisibility(View.GONE);
        couponFilter.setmShopContainerLeft();
        // Only suppliers get the shop picker and start unfiltered; other accounts are fixed to
        // their own shop.
        if (LoginManager.getInstance().isSupplier()) {
            mShopId = "";
            couponFilter.setFilterShopVisibility(View.VISIBLE);
        } else {
            mShopId = LoginManager.getInstance().getShopId();
            couponFilter.setFilterShopVisibility(View.GONE);
        }

    }

    /**
     * 初始化监听
     */
    private void initListener() {

        mBtnBack.setOnClickListener(this);
        createView.setOnClickListener(this);

        specialEventListView.setOnTotalResponseListener(mOnTotalResponseListener);

        couponDivider = findViewById(R.id.resend_msg_divider);
        couponFilter.setCityShopChangedListener(mShopChangedListener);

    }

    private void initUI() {
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        mTitleTopView = (TitleTopView) findViewById(R.id.special_event_title);
        specialEventListView = (SpecialEventListView) findViewById(R.id.special_event_list);
        createView = (TextView) findViewById(R.id.special_event_create);
        couponFilter = (CouponFilter) findViewById(R.id.special_event_filter);

        // Current mode adds a "历史记录" action that starts this same activity with the history flag
        // set to 1.
        if (isHistory == 0) {
            // 默认的活动列表
            mTitleTopView.setTitle("天天特价");
            mTitleTopView.setRightText("历史记录");
            mTitleTopView.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(SpecialEventListActivity.this, "create_special_event", "天天特价历史记录页面");
                    Intent intent = new Intent(SpecialEventListActivity.this, SpecialEventListActivity.class);
                    intent.putExtra(SpecialEventDetailActivity.INTENT_KEY_IS_HISTORY, 1);
                    SpecialEventListActivity.this.startActivity(intent);
                }
            });

        } else {
            // 历史 跳转
            mTitleTopView.setTitle("历史记录");
            createView.setVisibility(View.GONE);
        }
    }


    /**
     * Hands the current mode and filter ids to the list view, then asks it to refresh.
     */
    final void requestData() {
        specialEventListView.setParams(isHistory, mShopId, mCityId, 0, 10);
        specialEventListView.refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.special_event_create:
                // 创建
                if (dishactLimit != null) {
                    if (dishactLimit.is_disabled == 0) {
                        Intent intent = new Intent(SpecialEventListActivity.this, CreateSpecialEventActivity.class);
                        startActivity(intent);
                    } else {
                        AlertMessage.show(dishactLimit.disabled_reason);
                    }
                }
                StatService.onEvent(this, "create_special_event", "天天特价列表页创建");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_event_list);

        isHistory = getIntent().getIntExtra(SpecialEventDetailActivity.INTENT_KEY_IS_HISTORY, 0);

        mResources = getResources();
        initUI();
        initData();
        initListener();

    }

    @Override
    public void onResume() {
        // Loading here rather than in onCreate covers both the first display and every return from
        // the create or detail screens.
        super.onResume();
        requestData();
    }

    /**
     * Counts above 10000 are shown in units of 万 with at most one decimal: 12345 gives "1.2万" and
     * 20000 gives "2万". Exactly 10000 or less is printed as a plain number.
     */
    public String tenThousandToString(int number) {
        if (number > 10000) {
            String str = new DecimalFormat("#.#").format(number / 10000.0);
            return str + "万";
        } else {
            return String.valueOf(number);
        }
    }
}
