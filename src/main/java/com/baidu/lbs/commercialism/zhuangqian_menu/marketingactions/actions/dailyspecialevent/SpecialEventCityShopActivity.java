/*
 * Screen that lists the shops taking part in an activity, grouped by city in an expandable list
 * whose group headers float. createContentView inflates the layout, builds the adapter and expands
 * the first group. onCreate then reads a summary text and a CityList from the launching Intent and
 * gives the cities to the adapter.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.SelectJoinShopAdapter;
import com.baidu.lbs.net.type.CityList;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类：Descroption  城市列表
 */
public class SpecialEventCityShopActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectJoinShopAdapter mAdapter;
    private TextView sumInfo;

    private FloatingGroupExpandableListView mListView;
    private CityList mCityList;

    /**
     * The adapter goes into a WrapperExpandableListAdapter, which FloatingGroupExpandableListView
     * uses for its floating group headers; group 0 is expanded even though no city data has been
     * set yet.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4189, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4189, new Class[0], View.class);
        }

        View view = View.inflate(this, R.layout.activity_city_shop, null);
        mListView = (FloatingGroupExpandableListView) view.findViewById(R.id.expandable_list);

        sumInfo = (TextView) view.findViewById(R.id.sum_info);
        mAdapter = new SelectJoinShopAdapter(this);

        mListView.setGroupIndicator(null);
        mListView.setDivider(null);

        mAdapter = new SelectJoinShopAdapter(this);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        mListView.setAdapter(wrapperAdapter);
        mListView.expandGroup(0);
        return view;
    }

    @Override
    public String getMidText() {
        return "参与门店";
    }

    /**
     * sumInfo and mAdapter are used right after super.onCreate, so this depends on the base class
     * having called createContentView by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4190, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4190, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String str = intent.getStringExtra(Constant.kEY_ALL_CITY_SHOP);
        sumInfo.setText(str);
        Object obj = intent.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
        // If the extra is missing or of another type, the adapter gets no cities and the list
        // stays empty.
        if (obj instanceof CityList) {
            mCityList = (CityList) obj;
            // False is passed so the adapter shows the city list without letting the user remove
            // shops.
            boolean isCanDelete = false;

            mAdapter.setCityList(mCityList.city_list, isCanDelete);
        }
    }
}
