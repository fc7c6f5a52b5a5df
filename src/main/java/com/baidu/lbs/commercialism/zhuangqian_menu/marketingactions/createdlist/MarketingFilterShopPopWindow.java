/*
 * Shows a full-screen dimmed popup under an anchor view with two lists: cities on one side and the
 * shops of the chosen city on the other. setData stores the city list and feeds the city adapter.
 * Clicking a city marks it and loads its shop_list into the shop adapter, unless it is the
 * all-cities entry, which closes the popup and clears the shop. Clicking a shop closes the popup,
 * stores the shop and notifies the FilterShopListener, and setSelectedShop applies a choice by ids
 * from outside. Selection state lives both in the isSelected flags of the model objects and in
 * mSelectedCity and mSelectedShop, which the nested listeners write directly.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.MarketingFilter;
import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import com.baidu.mobstat.StatService;

public class MarketingFilterShopPopWindow {
    /**
     * Most methods first pass their arguments and an index to PatchProxy.isSupport; when it
     * reports true, the call is handed to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    MarketingFilterShopAdapter mShopAdapter;
    MarketingFilterCityAdapter mCityAdapter;

    /**
     * Background area of the layout; BackgroundClickListener closes the popup only when the
     * clicked view is this one.
     */
    View mClickBg;

    Context mContext;
    private ListView mCityList;
    private ListView mShopList;
    private PopupWindow mPopupWindow;
    MarketingFilterShopPopWindow.FilterShopListener mListener;

    /**
     * Current choice, also written by the nested listener classes; null until a city or shop is
     * clicked or setSelectedShop finds a matching id.
     */
    MarketingFilter.MarketingFilterShop mSelectedShop;
    MarketingFilter.MarketingFilterCity mSelectedCity;
    private View mAnchor;
    /**
     * The list given to setData, held as is; the isSelected flags are written straight into its
     * elements, so the caller's objects carry the selection too.
     */
    List<MarketingFilter.MarketingFilterCity> mCitys;

    /**
     * The anchor must be kept before init runs, because show() measures it each time to size and
     * place the popup.
     */
    public MarketingFilterShopPopWindow(Context context, View anchor) {
        mAnchor = anchor;
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4493, new Class[]{Context.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 4493, new Class[]{Context.class},
                    Void.TYPE);
            return;
        }
        mContext = context;
        // Starts full screen; show() replaces the height before each display.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Half-transparent black behind the content dims the screen under the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
        // Focusable so the popup takes key events such as Back; with outside touch on, touches
        // outside its area can close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        View contentView = View.inflate(context, R.layout.pop_marketing_filter_shop,
                null);
        mPopupWindow.setContentView(contentView);
        mClickBg = contentView.findViewById(R.id.click_bg_2);
        // mOnClickListener and the two item listeners are field initializers, which run before the
        // constructor body calls init, so they are already set here.
        mClickBg.setOnClickListener(mOnClickListener);
        MarketingFilterCityAdapter cityAdapter = new MarketingFilterCityAdapter(context);
        mCityAdapter = cityAdapter;
        mShopAdapter = new MarketingFilterShopAdapter(context);
        mCityList = (ListView) contentView.findViewById(R.id.city_list);
        mShopList = (ListView) contentView.findViewById(R.id.shop_list);
        mCityList.setSelector(R.drawable.marketing_filter_list_selector);
        mCityList.setDivider(null);
        mShopList.setSelector(R.drawable.marketing_filter_list_selector);
        mShopList.setDivider(null);
        mCityList.setAdapter(cityAdapter);
        mShopList.setAdapter(mShopAdapter);
        mCityList.setOnItemClickListener(mCityItemClickListener);
        mShopList.setOnItemClickListener(mShopItemClickListener);
    }
    /**
     * Each listener holds a reference to this popup and reads and writes its fields directly.
     */
    private AdapterView.OnItemClickListener mCityItemClickListener =
            new CityItemClickListener(this);
    private AdapterView.OnItemClickListener mShopItemClickListener =
            new ShopItemClickListener(this);

    /**
     * Clears isSelected on every non-null city but leaves mSelectedCity untouched; the city click
     * handler sets the new city right after calling this.
     */
    final void resetSelectedCity() {
        //重置所有城市
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4494,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4494,
                    new Class[0], Void.TYPE);
            return;
        }
        if (mCitys != null) {
            for (MarketingFilter.MarketingFilterCity city : mCitys) {
                if (city != null) {
                    city.isSelected = false;
                }
            }
        }
    }

    /**
     * Clears only the shops of the current mSelectedCity; shops of other cities keep their flags,
     * and nothing happens when no city is chosen.
     */
    final void resetSelectedShop() {
        //重置所有门店
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4495,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4495,
                    new Class[0], Void.TYPE);
            return;
        }
        if (mSelectedCity != null && mSelectedCity.shop_list != null) {
            for (MarketingFilter.MarketingFilterShop shop : mSelectedCity.shop_list) {
                if (shop != null) {
                    shop.isSelected = false;
                }
            }
        }
    }

    /**
     * Any exception from the window's dismiss is printed and dropped, so callers such as the click
     * listeners carry on after this call.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4488,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4488,
                    new Class[0], Void.TYPE);
            return;
        }
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the live window itself, so changes a caller makes to it affect this popup directly.
     */
    public PopupWindow getPopWindow() {
        return mPopupWindow;
    }

    /**
     * Prefers the stored field; when it is null, falls back to the first city in mCitys whose
     * isSelected flag is already set, and returns null when none is flagged.
     */
    public MarketingFilter.MarketingFilterCity getSelectedCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4491,
                new Class[0], MarketingFilter.MarketingFilterCity.class)) {
            return (MarketingFilter.MarketingFilterCity) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, 4491, new Class[0],
                    MarketingFilter.MarketingFilterCity.class);
        }
        if (mSelectedCity != null) {
            return mSelectedCity;
        }
        if (mCitys != null) { //遍历查找已经被选中
            for (MarketingFilter.MarketingFilterCity city : mCitys) {
                if (city.isSelected) {
                    return city;
                }
            }
        }
        return null;
    }

    /**
     * The fallback searches only the shops of mSelectedCity; flags in other cities are not looked
     * at, so with no chosen city the result is null.
     */
    public MarketingFilter.MarketingFilterShop getSelectedShop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4492,
                new Class[0], MarketingFilter.MarketingFilterShop.class)) {
            return (MarketingFilter.MarketingFilterShop) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, 4492, new Class[0],
                    MarketingFilter.MarketingFilterShop.class);
        }
        if (mSelectedShop != null) {
            return mSelectedShop;
        }
        if (mSelectedCity != null && mSelectedCity.shop_list != null) {
            for (MarketingFilter.MarketingFilterShop shop : mSelectedCity.shop_list) {
                if (shop.isSelected) {
                    return shop;
                }
            }
        }
        return null;
    }

    /**
     * Stores and shows the new list; mSelectedCity and mSelectedShop are not cleared, so an
     * earlier choice still comes back from the getters.
     */
    public void setData(List<MarketingFilter.MarketingFilterCity> cities) {
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, false, 4489,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, false, 4489,
                    new Class[]{List.class}, Void.TYPE);
            return;
        }
        mCitys = cities;
        mCityAdapter.setGroup(cities);
    }

    public void setListener(MarketingFilterShopPopWindow.FilterShopListener listener) {
        mListener = listener;
    }

    /**
     * Marks the city with cityId and the shop with shopId, clears every other flag it visits,
     * redraws the city list and notifies the listener. Example: with shop A already selected,
     * calling with A's id returns at once with no callback, even if cityId names another city.
     */
    public void setSelectedShop(String shopId, String cityId) {
        if (PatchProxy.isSupport(new Object[]{shopId, cityId}, this, changeQuickRedirect, false, 4490,
                new Class[]{String.class, String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopId, cityId}, this, changeQuickRedirect, false, 4490,
                    new Class[]{String.class, String.class},
                    Void.TYPE);
            return;
        }
        // Without data nothing can be matched, so the call is ignored and the listener is not
        // told.
        if (mCitys == null) return;
        if (mSelectedShop != null && mSelectedShop.shop_id != null && mSelectedShop.shop_id
                .equals(shopId)) {
            return; //没有改变，无需刷新
        }
        //update city info
        for (MarketingFilter.MarketingFilterCity city : mCitys) {
            // If no city matches cityId, mSelectedCity keeps its earlier value while its flag is
            // cleared, and the shop pass below then runs over that earlier city; with duplicate
            // city ids the last match wins.
            if (city == null || city.city_id == null || !city.city_id.equals(cityId)) {
                if (city != null) {
                    city.isSelected = false;
                }
            } else {
                city.isSelected = true;
                mSelectedCity = city;
            }
        }

        //update shop info
        if (mSelectedCity != null && mSelectedCity.shop_list != null) {
            for (MarketingFilter.MarketingFilterShop shop : mSelectedCity.shop_list) {
                // Likewise an unmatched shopId leaves mSelectedShop as it was, with every shop
                // flag of the city cleared; with duplicate ids the last match is kept.
                if (shop == null || shop.shop_id == null || !shop.shop_id.equals(shopId)) {
                    if (shop != null) {
                        shop.isSelected = false;
                    }
                } else {
                    shop.isSelected = true;
                    mSelectedShop = shop;
                }
            }
        }

        // Only the city adapter is redrawn; the shop list keeps whatever group was last set on
        // mShopAdapter.
        mCityAdapter.setGroup(mCitys);

        // The listener is told even when neither id matched anything.
        if (mListener != null) {
            mListener.onShopSelected();
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4487,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4487,
                    new Class[0], Void.TYPE);
            return;
        }
        try {
            // Drops down 1 px below the anchor; a failure to show is printed and swallowed.
            // A window as high as the screen does not fit under the anchor, and since Android 7 it is then
            // moved up to the screen's top: it is given the height left below the anchor.
            int[] at = new int[2];
            mAnchor.getLocationInWindow(at);
            // Example: root view 1920 px high, anchor top at 200 and anchor 100 high gives 1920 -
            // 200 - 100 - 1 = 1619 px, the space from 1 px below the anchor to the bottom of the
            // root view.
            mPopupWindow.setHeight(mAnchor.getRootView().getHeight() - at[1] - mAnchor.getHeight() - 1);
            mPopupWindow.showAsDropDown(mAnchor, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener mOnClickListener = new BackgroundClickListener(this);

    /**
     * Called after a selection changes; it carries no arguments, so receivers read getSelectedCity
     * and getSelectedShop.
     */
    public interface FilterShopListener {
        void onShopSelected();
    }

    /**
     * Handles taps in the city list; items that are not MarketingFilterCity objects are ignored.
     */
    public static class CityItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingFilterShopPopWindow popWindow;

        CityItemClickListener(MarketingFilterShopPopWindow marketingFilterShopPopWindow) {
            this.popWindow = marketingFilterShopPopWindow;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4484, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4484, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            Object obj = adapterView.getItemAtPosition(position);
            if (obj instanceof MarketingFilter.MarketingFilterCity) {
                // All city flags are cleared before the new city is set, so only one city stays
                // marked; setGroup with the same list then redraws the highlight.
                this.popWindow.resetSelectedCity();
                this.popWindow.mSelectedCity = (MarketingFilter.MarketingFilterCity) obj;
                this.popWindow.mSelectedCity.isSelected = true;
                this.popWindow.mCityAdapter.setGroup(this.popWindow.mCitys);
                // The all-cities entry needs no shop step: the popup closes, the shop is cleared
                // and the listener is told at once. Any other city only fills the shop list and
                // keeps the popup open, and mSelectedShop keeps its previous value until a shop is
                // clicked.
                if (this.popWindow.mSelectedCity.isCityAll()) {
                    this.popWindow.dismiss();
                    this.popWindow.mSelectedShop = null;
                    if (this.popWindow.mListener != null) {
                        this.popWindow.mListener.onShopSelected();
                    }
                } else {
                    this.popWindow.mShopAdapter.setGroup(this.popWindow.mSelectedCity.shop_list);
                }
            }
        }
    }

    public static class ShopItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingFilterShopPopWindow popWindow;

        ShopItemClickListener(MarketingFilterShopPopWindow marketingFilterShopPopWindow) {
            this.popWindow = marketingFilterShopPopWindow;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4485, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4485, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // The popup closes first, even when the tapped item is not a shop.
            this.popWindow.dismiss();
            Object obj = adapterView.getItemAtPosition(position);
            if (obj instanceof MarketingFilter.MarketingFilterShop) {
                // Only the current city's shop flags are cleared, then the shop list is redrawn
                // from mSelectedCity so the new mark shows.
                this.popWindow.resetSelectedShop();
                MarketingFilter.MarketingFilterShop shop = (MarketingFilter.MarketingFilterShop) obj;
                shop.isSelected = true;
                if (this.popWindow.mSelectedCity != null) {
                    this.popWindow.mShopAdapter.setGroup(this.popWindow.mSelectedCity.shop_list);
                }
                this.popWindow.mSelectedShop = shop;
                if (this.popWindow.mListener != null) {
                    this.popWindow.mListener.onShopSelected();
                }
                // The statistics event is sent only for the all-shops entry, after the listener
                // has run.
                if (shop.isShopAll()) {
                    StatService.onEvent(this.popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-门店筛选-全部");
                }
            }
        }
    }

    public static class BackgroundClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingFilterShopPopWindow popWindow;

        BackgroundClickListener(MarketingFilterShopPopWindow marketingFilterShopPopWindow) {
            this.popWindow = marketingFilterShopPopWindow;
        }

        /**
         * Clicks from any view other than mClickBg are ignored; when PatchProxy takes the call,
         * the dismiss branch is skipped.
         */
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4486, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4486, new Class[]{View.class}, Void.TYPE);
            } else if (view == this.popWindow.mClickBg) {
                this.popWindow.dismiss();
            }
        }
    }
}
