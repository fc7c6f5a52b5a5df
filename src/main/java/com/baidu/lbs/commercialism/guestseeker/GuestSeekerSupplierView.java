/*
 * Shows the customer count and how many shops are selected, and opens the shop picker when the
 * city row is tapped. The city list and total shop count are pushed in by the owner; getJoinShop
 * derives the selected shops from the list's isSelected flags. The picker is started for a result
 * with request code 0, which the hosting activity handles.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker.GuestSeekerCouponCreateActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.SelectJoinShopActivity;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.Shop;

import java.util.ArrayList;
import java.util.List;

public class GuestSeekerSupplierView extends LinearLayout {
    private TextView guestNum;
    private TextView selectCity;
    private TextView explain;
    private View selectLayout;
    CityList cityList;
    private Context context;
    /**
     * Total shop count set by the owner; setCityNum compares it with the selected count to pick
     * the "all shops" label.
     */
    private int allCityNum;

    public GuestSeekerSupplierView(Context context) {
        super(context);
        init(context);
    }

    public GuestSeekerSupplierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuestSeekerSupplierView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_guest_seeker_supply, this);
        guestNum = (TextView) view.findViewById(R.id.tv_guest_num);
        selectCity = (TextView) view.findViewById(R.id.tv_select_city);
        explain = (TextView) view.findViewById(R.id.tv_explain);
        selectLayout = view.findViewById(R.id.select_city_layout);
        selectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a city list with cities has been provided.
                if (cityList == null || cityList.city_list == null) {
                    return;
                }
                startSelectCityActivity();
            }
        });
    }

    private void setCityNum() {
        // With allCityNum 5 and 3 shops selected the label reads "3家门店 >"; with 5 selected it
        // reads "全部门店 >". If allCityNum was never set it is 0, so "全部门店" shows only when no shop
        // is selected.
        if (allCityNum == getJoinShop().size()) {
            selectCity.setText("全部门店 >");
        } else {
            selectCity.setText(getJoinShop().size() + "家门店 >");
        }
    }

    /**
     * The context is cast to Activity, so this view must live in an activity; the result arrives
     * in that activity's onActivityResult.
     */
    final void startSelectCityActivity() {
        Intent intent = new Intent(context, SelectJoinShopActivity.class);
        intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityList);
        ((Activity)context).startActivityForResult(intent, 0);

    }

    public int getAllCityNum() {
        return allCityNum;
    }

    /**
     * Builds a new list on each call, skipping null cities, null shop lists and null shops; with
     * no city list it returns an empty list.
     */
    public List<Shop> getJoinShop() {
        List<Shop> joinShop = new ArrayList<Shop>();
        if (cityList == null || cityList.city_list == null) {
            return joinShop;
        }
        for (int i = 0;i < cityList.city_list.length; i++) {
            City city = cityList.city_list[i];
            if(city==null||city.shop_list==null) {
                continue;
            }

            for (int j = 0; j < city.shop_list.length; j++) {
                if(city.shop_list[j]==null) {
                    continue;
                }
                if (city.shop_list[j].isSelected) {
                    joinShop.add(city.shop_list[j]);
                }
            }
        }

        return joinShop;
    }

    /**
     * setAllCityNum should come first, since the label is computed here from the current total.
     */
    public void refreshCityList(CityList data) {
        cityList = data;
        setCityNum();
    }

    /**
     * The count string is shown as given with "名" appended.
     */
    public void refreshCustomerNum(String data) {
        guestNum.setText(data + "名");
    }

    public void setAllCityNum(int allCityNum) {
        this.allCityNum = allCityNum;
    }
}
