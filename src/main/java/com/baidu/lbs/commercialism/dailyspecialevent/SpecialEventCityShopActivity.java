/*
 * Read-only screen listing the shops taking part in an event, grouped by city in an expandable
 * list with floating group headers. It takes a summary line and a CityList from the launching
 * intent and passes the cities to SelectJoinShopAdapter with false as its second argument.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.commercialism.coupon.SelectJoinShopAdapter;
import com.baidu.lbs.net.type.CityList;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.io.Serializable;

public class SpecialEventCityShopActivity extends BaseTitleActivity {

    private FloatingGroupExpandableListView mListView;
    private SelectJoinShopAdapter mAdapter;
    private CityList mCityList;
    private TextView sumInfo;

    /**
     * 创建参与门店页面的内容View
     */
    @Override
    public View createContentView() {
        View root = View.inflate(this, R.layout.special_event_shop_layout, null);
        mListView = (FloatingGroupExpandableListView) root.findViewById(R.id.list_view);
        sumInfo = (TextView) root.findViewById(R.id.sumInfo);
        mAdapter = new SelectJoinShopAdapter(this);
        mListView.setGroupIndicator(null);
        mListView.setDivider(null);
        mAdapter = new SelectJoinShopAdapter(this);
        // The list receives the wrapped adapter, and the floating group list view draws its groups
        // through that wrapper.
        WrapperExpandableListAdapter divewrgroup = new WrapperExpandableListAdapter(mAdapter);
        mListView.setAdapter(divewrgroup);
        // The first group is opened as soon as the list is set up.
        mListView.expandGroup(0);
        return root;
    }

    @Override
    public String getMidText() {
        return "参与门店";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // sumInfo and mAdapter are assigned in createContentView, so they must exist by the time
        // the lines after super.onCreate run.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String info = intent.getStringExtra(Constant.kEY_ALL_CITY_SHOP);

        sumInfo.setText(info);

        Serializable list = intent.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
        // A missing extra is null, which fails instanceof, so setCityList is then not called.
        if (list instanceof CityList) {
            mCityList = (CityList) list;
            mAdapter.setCityList(mCityList.city_list, false);
        }

    }
}
