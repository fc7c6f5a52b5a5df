/*
 * Lets the user choose which shops, grouped by city, take part and returns that choice to the
 * caller. onCreate reads a CityList from the launching intent and hands its city array to a
 * SelectJoinShopAdapter shown in a floating-group expandable list. Three click listeners toggle
 * the master, city and shop checkboxes by changing the shared Shop.isSelected flags, then call
 * refreshSumInfo to update the summary and the title's confirm button. Confirming returns the same
 * CityList, now carrying the edited flags; back or the left title button finish without a result.
 */
package com.baidu.lbs.commercialism.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.util.AlertMessage;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.io.Serializable;

public class SelectJoinShopActivity extends BaseTitleActivity {

    private CityList mCityList;
    private TextView mSumInfo;
    ImageView mSumCb;
    private FloatingGroupExpandableListView mListView;
    SelectJoinShopAdapter mAdapter;

    /**
     * Writes the selected and total shop counts after their labels, for example 3 selected of 10
     * gives "3/" then "10". With none selected the confirm button is recoloured and made
     * unclickable, so an empty selection can never be saved.
     */
    final void refreshSumInfo() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getResources().getString(R.string.join_shop_info));
        buffer.append(mAdapter.getTotalSelectedCount() + "/");
        buffer.append(getResources().getString(R.string.join_shop_all_num));
        buffer.append(mAdapter.getTotalCount());
        mSumInfo.setText(buffer.toString());

        if (mAdapter.getTotalSelectedCount() == 0) {
            mTitle.setRightTextColor(getResources().getColor(R.color.status_bar_bg));
            mTitle.getmRightView().setClickable(false);
        } else {
            mTitle.setRightTextColor(getResources().getColor(R.color.text_black));
            mTitle.getmRightView().setClickable(true);
        }
    }

    private View.OnClickListener mSumCbClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            boolean selected = !mSumCb.isSelected();
            mSumCb.setSelected(selected);
            // The returned count is the number of shops left unselected, meaning disabled shops
            // when selecting and every shop when clearing, so the warning is only shown when
            // selecting.
            int disableCount = mAdapter.setAllSelected(selected);

            if (selected) {
                if (disableCount != 0) {
                    AlertMessage.show(disableCount + "家门店参加其他活动不能选中");
                }
            }
            refreshSumInfo();
        }
    };

    private View.OnClickListener mGroupCbClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (obj instanceof City) {
                // The all-selected state before the change is remembered, so the master checkbox
                // is flipped only when this tap crosses that state.
                boolean tempBlnAllChecked = mAdapter.isAllSelected();
                City city = ((City) obj);
                // getGroupView set this checkbox's state from whether all of the city's enabled
                // shops are selected, so tapping a fully selected city clears it and any other tap
                // selects it.
                boolean selected = !v.isSelected();
                int disableCount = mAdapter.setGroupAllSelected(city, selected, true);
                if (selected) {
                    if (disableCount != 0) {
                        AlertMessage.show(disableCount + "家门店参加其他活动不能选中");
                    }
                }
                refreshSumInfo();
                if (tempBlnAllChecked && !mAdapter.isAllSelected()) {
                    mSumCb.setSelected(false);
                } else if (!tempBlnAllChecked && mAdapter.isAllSelected()) {
                    mSumCb.setSelected(true);
                }
            }
        }
    };

    private View.OnClickListener mChildCbClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object obj = v.getTag();

            if (obj instanceof Shop) {
                boolean tempBlnAllChecked = mAdapter.isAllSelected();
                Shop shop = (Shop) obj;
                // The flag is toggled directly on the shared Shop object; notifyDataSetChanged
                // redraws the city count and city checkbox that are derived from it.
                shop.isSelected = !shop.isSelected;
                mAdapter.notifyDataSetChanged();
                refreshSumInfo();
                if (tempBlnAllChecked && !mAdapter.isAllSelected()) {
                    mSumCb.setSelected(false);
                } else if (!tempBlnAllChecked && mAdapter.isAllSelected()) {
                    mSumCb.setSelected(true);
                }
            }
        }
    };

    final void saveData() {
        City[] list = mAdapter.getCityList();
        // If no CityList arrived or the adapter has no array, nothing is returned and the screen
        // stays open.
        if (mCityList == null || list == null){
            return;
        }

        // The adapter edited the Shop objects in place, so putting its array back into mCityList
        // carries the selections to the caller.
        mCityList.city_list = list;

        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, mCityList);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public String getMidText() {
        return getResources().getString(R.string.join_shop_select);
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_select_join_shop, null);
        mSumInfo = (TextView) contentView.findViewById(R.id.sum_info);
        mSumCb = (ImageView) contentView.findViewById(R.id.cb);
        mSumCb.setOnClickListener(mSumCbClickListener);
        mListView = (FloatingGroupExpandableListView) contentView.findViewById(R.id.listview);
        // The list draws no indicator or divider of its own; group rows supply their own arrow and
        // divider.
        mListView.setGroupIndicator(null);
        mListView.setDivider(null);
        mAdapter = new SelectJoinShopAdapter(this);
        mAdapter.setGroupCbClickListener(mGroupCbClickListener);
        mAdapter.setChildCbClickListener(mChildCbClickListener);
        // The floating-group list takes the adapter through this wrapper rather than directly.
        WrapperExpandableListAdapter wrapper = new WrapperExpandableListAdapter(mAdapter);
        mListView.setAdapter(wrapper);
        mListView.expandGroup(0);

        mTitle.setRightText("确定");
        // The confirm button starts recoloured, and refreshSumInfo in onCreate then sets its
        // colour and clickability from the real selection.
        mTitle.setRightTextColor(getResources().getColor(R.color.status_bar_bg));
        mTitle.setRightClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // mAdapter is created in createContentView, so that must have run before this point;
        // without a CityList extra the adapter stays empty and the summary shows zero of zero.
        Serializable serializable = intent.getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);

        if (serializable instanceof CityList) {
            mCityList = (CityList) serializable;
            mAdapter.setCityList(mCityList.city_list);
        }
        refreshSumInfo();
        // isAllSelected is true for a null or empty list, so the master checkbox also starts
        // checked in that case.
        if (mAdapter.isAllSelected()) {
            mSumCb.setSelected(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes without setResult, so the caller receives RESULT_CANCELED and gets
                // no selection.
                finish();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    @Override
    public void onLeftClick() {
        // The left title button also leaves without setting a result.
        finish();
    }

}
