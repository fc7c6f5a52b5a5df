/*
 * Builds a full-screen, dimmed popup that drops down below an anchor view, with cities in a left
 * list and shops in a right list. The constructor inflates the layout and connects each list to
 * its adapter and click listener. setData then fills the city adapter from City records, with the
 * first city marked as selected. A tap on the background layer goes through
 * CouponShopClickBgListener back to dismiss(). The getters expose the lists, the shop adapter and
 * the popup, so callers can drive the shop side themselves.
 */
package com.baidu.lbs.pop;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.adapter.PopShopFilterAdapter;
import com.baidu.lbs.commercialism.adapter.PopStrArrayLeftAdapter;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CouponFilterParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券门店筛选
 */
public class CouponShopFilterPopWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The tag comes from CouponTypeFilterPopWindow, so log entries written by show() appear under
     * that class's name.
     */
    private final String    TAG = CouponTypeFilterPopWindow.class.getName();

    private View            mAnchor;
    private ListView        mCityList;
    private ListView        mShopList;
    private View            contentView;

    private PopupWindow     popupWindow;

    /**
     * Set by the first setData call that receives non-null data. After that, later calls leave
     * both this array and the city list unchanged.
     */
    private City[]  cityListData;

    private PopStrArrayLeftAdapter  mCityAdapter;
    private PopShopFilterAdapter    mShopAdapter;
    /**
     * Package-visible so that CouponShopClickBgListener can compare the clicked view against it.
     */
    View mClickBg;
    
    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initPopWindow attaches them.
     */
    private AdapterView.OnItemClickListener mCityItemClickListener = new CityItemClickListener(this);
    private AdapterView.OnItemClickListener mShopItemClickListener = new ShopItemClickListener(this);
    
    private View.OnClickListener mOnClickListener = new CouponShopClickBgListener(this);

    public CouponShopFilterPopWindow(Context context, View anchor) {
        mAnchor = anchor;
        initPopWindow(context);
    }

    private void initPopWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 5857, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 5857, new Class[]{Context.class}, void.class);
        } else {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 0x7F000000 is black at roughly half alpha (0x7F of 0xFF), which dims whatever lies
            // behind the lists.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
            // Focusable lets the popup receive key input such as Back. Together with the
            // background drawable, this lets touches outside the content close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            contentView = View.inflate(context, R.layout.pop_coupon_shop_filter, null);
            popupWindow.setContentView(contentView);

            mClickBg = contentView.findViewById(R.id.layout_bg);
            mClickBg.setOnClickListener(mOnClickListener);

            mCityList = (ListView) contentView.findViewById(R.id.left_lv);
            mShopList = (ListView) contentView.findViewById(R.id.store_lv);

            mCityList.setSelector(R.drawable.listview_selector);
            mCityList.setDivider(null);

            mShopList.setSelector(R.drawable.listview_selector);
            mShopList.setDivider(null);

            mCityAdapter = new PopStrArrayLeftAdapter(context);
            mShopAdapter = new PopShopFilterAdapter(context);

            mCityList.setAdapter(mCityAdapter);
            mShopList.setAdapter(mShopAdapter);

            mCityList.setOnItemClickListener(mCityItemClickListener);
            mShopList.setOnItemClickListener(mShopItemClickListener);
        }
    }


    public void setData(City[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5854, new Class[]{City[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 5854, new Class[]{City[].class}, void.class);
        } else {
            // Null data is ignored, and so is every call after the first accepted one, so the city
            // list is filled only once per window.
            if (data == null || this.cityListData != null) {
                return;
            }
            this.cityListData = data;
            
            List<CouponFilterParam> list = new ArrayList<CouponFilterParam>();
            for(int i=0; i<data.length; i++){
                CouponFilterParam param = new CouponFilterParam();
                param.id = data[i].city_id;
                param.name = data[i].city_name;
                param.total = data[i].shop_total;
                param.shop_list = data[i].shop_list;
                // Only the first city starts out selected. For example, three cities get
                // isSelected true, false, false. An empty array produces an empty list with
                // nothing selected.
                if(i == 0){
                    param.isSelected = true;
                }
                list.add(param);
            }
            // Only the city adapter is filled here; the shop adapter is left as it was.
            mCityAdapter.setGroup(list);

        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5855, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5855, new Class[0], void.class);
        } else {
            try {
                // Drops down under mAnchor, one pixel lower. Any exception from showing is logged
                // rather than rethrown.
                popupWindow.showAsDropDown(mAnchor, 0, 1);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
        }
    }
    
    public void dismiss(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5856, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5856, new Class[0], void.class);
        } else {
            try {
                // An exception while dismissing is printed and swallowed, so callers such as the
                // background listener never see it.
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null until setData has accepted an array.
     */
    public City[] getData(){
        return cityListData;
    }
    
    public ListView getCityList(){
        return mCityList;
    }
    
    public ListView getShopList(){
        return mShopList;
    }

    public PopupWindow getPopWindow() {
        return popupWindow;
    }

    public PopShopFilterAdapter getShopAdapter() {
        return mShopAdapter;
    }
    
}
