/*
 * Shows a customer count and a shop-selection row whose label reflects how many shops in a
 * CityList are marked selected. init inflates the layout and wires the row. Clicking the row
 * starts SelectJoinShopActivity for a result, but only after a CityList with a non-null city_list
 * has been supplied. refreshCityList stores the list and relabels. getJoinShop flattens the
 * selected shops, and setCityNum compares their count with allCityNum, so the caller should call
 * setAllCityNum first. The context must be an Activity, because the launch casts it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon.SelectJoinShopActivity;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.Shop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GuestSeekerSupplierView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView guestNum;
    private Context context;
    private TextView selectCity;
    private View selectLayout;
    private TextView explain;
    /**
     * Package-private so the anonymous click listener can read it. Null until refreshCityList is
     * called.
     */
    CityList cityList;
    /**
     * Total shop count supplied by the caller. It defaults to 0, and only setCityNum reads it.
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

    public GuestSeekerSupplierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3659, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3659, new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            View view = inflate(context, R.layout.view_guest_seeker_supplier, this);
            this.guestNum = (TextView)view.findViewById(R.id.guestNum);
            this.selectCity = (TextView)view.findViewById(R.id.selectCity);
            this.explain = (TextView)view.findViewById(R.id.explain);
            this.selectLayout = view.findViewById(R.id.selectLayout);
            this.selectLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // Clicks before a usable city list has arrived do nothing, so the selection
                    // screen never opens with a null list.
                    if(GuestSeekerSupplierView.this.cityList != null && GuestSeekerSupplierView.this.cityList.city_list != null) {
                        GuestSeekerSupplierView.this.startSelectCityActivity();
                    }

                }
            });
        }
    }

    private void setCityNum() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3662, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3662, new Class[0], Void.TYPE);
        } else {
            // getJoinShop rebuilds its list on each call. Example: allCityNum 5 with 5 selected
            // shows the all-shops label, while 3 selected shows "3" plus the shop suffix. With
            // allCityNum still 0 and nothing selected, the sizes match, so the all-shops label
            // shows.
            if(this.allCityNum == this.getJoinShop().size()) {
                this.selectCity.setText("全部门店 >");
            } else {
                this.selectCity.setText(this.getJoinShop().size() + "家门店 >");
            }

        }
    }

    final void startSelectCityActivity() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3663, new Class[0], Void.TYPE);
        } else {
            // The city list travels as an intent extra, with request code 0. The result goes to
            // the host Activity's onActivityResult, not to this view.
            Intent intent = new Intent(context, SelectJoinShopActivity.class);
            intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityList);
            ((Activity)context).startActivityForResult(intent, 0);
        }
    }

    public int getAllCityNum() {
        return this.allCityNum;
    }

    public List<Shop> getJoinShop() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3664, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3664, new Class[0], List.class);
        } else {
            // Returns a new list on each call and never returns null. With no city list it returns
            // an empty list.
            ArrayList list = new ArrayList();
            City city;
            Shop shop;
            if(this.cityList != null && this.cityList.city_list != null) {
                for(int i = 0; i < this.cityList.city_list.length; ++i) {
                    city = this.cityList.city_list[i];
                    // Cities that are null, or that have no shop array, are skipped rather than
                    // failing.
                    if(city != null && city.shop_list != null) {
                        for(int j = 0; j < city.shop_list.length; ++j) {
                            shop = city.shop_list[j];
                            // Only non-null shops with isSelected set are kept. The order is city
                            // order, then shop order within each city.
                            if(shop != null && shop.isSelected) {
                                list.add(city.shop_list[j]);
                            }
                        }
                    }
                }
            }

            return list;
        }
    }

    public void refreshCityList(CityList cityList) {
        if(PatchProxy.isSupport(new Object[]{cityList}, this, changeQuickRedirect, false, 3660, new Class[]{CityList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityList}, this, changeQuickRedirect, false, 3660, new Class[]{CityList.class}, Void.TYPE);
        } else {
            // Stores the reference as given. A null list is accepted, counts as zero selected
            // shops, and disables the click guard.
            this.cityList = cityList;
            this.setCityNum();
        }
    }

    public void refreshCustomerNum(String num) {
        if(PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, 3661, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, 3661, new Class[]{String.class}, Void.TYPE);
        } else {
            // Appends a count suffix. A null argument shows as the text "null" followed by the
            // suffix, as in Java string concatenation.
            this.guestNum.setText(num + "名");
        }
    }

    /**
     * Does not relabel. The new total only takes effect at the next refreshCityList.
     */
    public void setAllCityNum(int allCityNum) {
        this.allCityNum = allCityNum;
    }
}
