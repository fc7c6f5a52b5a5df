/*
 * Lets the user pick which shops, grouped by city, join a coupon activity, and returns the edited
 * city list to the calling screen. The caller passes a CityList in the intent; onCreate hands its
 * cities to SelectJoinShopAdapter, which holds the per-shop isSelected flags that every checkbox
 * listener reads and changes. The master, city and shop checkbox listeners each flip flags through
 * the adapter, then call refreshSumInfo to update the count text and enable or disable the confirm
 * button. Confirming writes the adapter's cities back into the same CityList and returns it with
 * an OK result. The static helpers flatten selected shops into lists, summary text or comma-joined
 * id strings for other screens.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.Shop;
import com.baidu.lbs.util.AlertMessage;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectJoinShopActivity extends BaseTitleActivity {
    /**
     * Robust hot-patch hook: when a patch is installed, each method's PatchProxy.isSupport check
     * sends the call to the patch and skips the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all three checkbox listeners and by refreshSumInfo; it owns the selection state
     * shown in the list.
     */
    SelectJoinShopAdapter mAdapter;
    ImageView mSumCb;
    private TextView mSumInfo;
    private FloatingGroupExpandableListView mListView;
    /**
     * CityList received from the intent; saveData swaps its city_list for the adapter's and sends
     * this same object back, so it stays null when the extra was missing.
     */
    private CityList mCityList;
    /**
     * Master checkbox: toggles its own selected state and applies it to every shop through the
     * adapter.
     */
    private View.OnClickListener mSumCbClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3965, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3965, new Class[]{View.class}, Void.TYPE);
                return;
            }
            boolean isSelected = !SelectJoinShopActivity.this.mSumCb.isSelected();
            SelectJoinShopActivity.this.mSumCb.setSelected(isSelected);
            // setAllSelected returns how many shops could not be selected, so the alert fires only
            // when selecting, never when clearing.
            int unselectableCount = SelectJoinShopActivity.this.mAdapter.setAllSelected(isSelected);
            if (isSelected && unselectableCount != 0) {
                AlertMessage.show(unselectableCount + "\u5bb6\u95e8\u5e97\u53c2\u52a0\u5176\u4ed6\u6d3b\u52a8\u4e0d\u80fd\u9009\u4e2d");
            }
            SelectJoinShopActivity.this.refreshSumInfo();
        }
    };
    /**
     * City checkbox: the clicked view carries its City as the tag; any other tag is ignored.
     */
    private View.OnClickListener mGroupCbClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3966, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3966, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Object tag = view.getTag();
            if (tag instanceof City) {
                City city = (City) tag;
                // All-selected state is read before the change so the master checkbox is touched
                // only when this click moves the list into or out of the all-selected state.
                boolean isAllSelected = SelectJoinShopActivity.this.mAdapter.isAllSelected();
                boolean isSelected = !view.isSelected();
                int unselectableCount = SelectJoinShopActivity.this.mAdapter.setGroupAllSelected(city, isSelected, true);
                if (isSelected && unselectableCount != 0) {
                    AlertMessage.show(unselectableCount + "\u5bb6\u95e8\u5e97\u53c2\u52a0\u5176\u4ed6\u6d3b\u52a8\u4e0d\u80fd\u9009\u4e2d");
                }
                SelectJoinShopActivity.this.refreshSumInfo();
                if (isAllSelected && !SelectJoinShopActivity.this.mAdapter.isAllSelected()) {
                    SelectJoinShopActivity.this.mSumCb.setSelected(false);
                } else if (!isAllSelected && SelectJoinShopActivity.this.mAdapter.isAllSelected()) {
                    SelectJoinShopActivity.this.mSumCb.setSelected(true);
                }
            }
        }
    };
    /**
     * Shop checkbox: flips the tagged Shop's flag directly on the model object instead of going
     * through an adapter setter.
     */
    private View.OnClickListener mChildCbClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3967, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3967, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Object tag = view.getTag();
            if (tag instanceof Shop) {
                boolean isAllSelected = SelectJoinShopActivity.this.mAdapter.isAllSelected();
                Shop shop = (Shop) tag;
                shop.isSelected = !shop.isSelected;
                // The flag change lives only in the model, so the list must be redrawn for the row
                // and its city header to show it.
                SelectJoinShopActivity.this.mAdapter.notifyDataSetChanged();
                SelectJoinShopActivity.this.refreshSumInfo();
                if (isAllSelected && !SelectJoinShopActivity.this.mAdapter.isAllSelected()) {
                    SelectJoinShopActivity.this.mSumCb.setSelected(false);
                } else if (!isAllSelected && SelectJoinShopActivity.this.mAdapter.isAllSelected()) {
                    SelectJoinShopActivity.this.mSumCb.setSelected(true);
                }
            }
        }
    };

    /**
     * Collects every selected shop across all cities into one flat list, in city order then shop
     * order. A null list, null cities or null shop arrays are skipped, so the result is empty
     * rather than null when nothing qualifies.
     */
    public static List<Shop> cityListToShop(CityList cityList) {
        if (PatchProxy.isSupport(new Object[]{cityList}, null, changeQuickRedirect, true, 3976, new Class[]{CityList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cityList}, null, changeQuickRedirect, true, 3976, new Class[]{CityList.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (!(cityList == null || cityList.city_list == null)) {
            for (int i = 0; i < cityList.city_list.length; i++) {
                City city = cityList.city_list[i];
                if (!(city == null || city.shop_list == null)) {
                    for (int j = 0; j < city.shop_list.length; j++) {
                        if (!(city.shop_list[j] == null || !city.shop_list[j].isSelected)) {
                            arrayList.add(city.shop_list[j]);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    // Summary text: number of cities with a selected shop, then number of selected shops
    public static String cityListToStr(CityList cityList) {
        boolean hasSelectedShop;
        int cityCount = 0;
        if (PatchProxy.isSupport(new Object[]{cityList}, null, changeQuickRedirect, true, 3975, new Class[]{CityList.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cityList}, null, changeQuickRedirect, true, 3975, new Class[]{CityList.class}, String.class);
        }
        int index;
        int shopCount;
        if (cityList == null || cityList.city_list == null) {
            index = 0;
            shopCount = 0;
        } else {
            shopCount = 0;
            index = 0;
            while (index < cityList.city_list.length) {
                City city = cityList.city_list[index];
                if (city == null || city.shop_list == null) {
                    hasSelectedShop = false;
                } else {
                    hasSelectedShop = false;
                    int shopIndex = 0;
                    while (shopIndex < city.shop_list.length) {
                        if (city.shop_list[shopIndex] != null && city.shop_list[shopIndex].isSelected) {
                            hasSelectedShop = true;
                            shopCount++;
                        }
                        shopIndex++;
                    }
                }
                if (hasSelectedShop) {
                    cityCount++;
                }
                index++;
            }
            // index is reused to carry the city count into the return expression; on the null
            // branch both counts stay 0.
            index = cityCount;
        }
        return index + "\u57ce\u5e02 " + shopCount + "\u95e8\u5e97";
    }

    /**
     * Returns the selected shop ids as map keys with empty-string values, so the map acts as a set
     * and a repeated shop_id is kept once. A null array yields null, not an empty map.
     */
    public static HashMap getShopIdInToMap(City[] cityArr) {
        if (PatchProxy.isSupport(new Object[]{cityArr}, null, changeQuickRedirect, true, 3977, new Class[]{City[].class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{cityArr}, null, changeQuickRedirect, true, 3977, new Class[]{City[].class}, HashMap.class);
        } else if (cityArr == null) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            int length = cityArr.length;
            for (int i = 0; i < length; i++) {
                if (cityArr[i] == null || cityArr[i].shop_list == null) {
                    continue;
                }
                for (Shop shop : cityArr[i].shop_list) {
                    if (shop != null && shop.isSelected) {
                        hashMap.put(shop.shop_id, "");
                    }
                }
            }
            return hashMap;
        }
    }

    /**
     * Joins the map's keys with commas; values are ignored. Keys {a, b} build "a,b," and the
     * trailing comma is cut to "a,b". An empty map returns the empty string. Key order follows the
     * map's iteration order, which a HashMap does not fix.
     */
    public static String getShopIdStr(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, 3978, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, 3978, new Class[]{Map.class}, String.class);
        }
        String str = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            str = str + entry.getKey() + ",";
        }
        if (str.length() == 0) {
            return str;
        }
        return str.substring(0, str.length() - 1);
    }

    /**
     * Rebuilds the summary as the chosen label, selected count, a slash, the total label, then the
     * total count, e.g. 3 of 10 shops reads chosen 3/total 10.
     */
    final void refreshSumInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3971, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3971, new Class[0], Void.TYPE);
            return;
        }
        StringBuffer buffer = new StringBuffer().append(getResources().getString(R.string.chosed)).append(this.mAdapter.getTotalSelectedCount() + "/").append(getResources().getString(R.string.total));
        buffer.append(this.mAdapter.getTotalCount());
        this.mSumInfo.setText(buffer.toString());
        // With nothing selected the confirm button is greyed and made unclickable, so saveData can
        // only run while at least one shop is selected.
        if (this.mAdapter.getTotalSelectedCount() == 0) {
            this.mTitle.setRightTextColor(getResources().getColor(R.color.oruo_disable_text));
            this.mTitle.getmRightView().setClickable(false);
            return;
        }
        this.mTitle.setRightTextColor(getResources().getColor(R.color.green_refresh_button));
        this.mTitle.getmRightView().setClickable(true);
    }

    /**
     * Returns the adapter's current cities to the caller under the same intent key they arrived
     * with; -1 is Activity.RESULT_OK.
     */
    final void saveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3972, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3972, new Class[0], Void.TYPE);
            return;
        }
        City[] cityList = this.mAdapter.getCityList();
        // If no CityList came in or the adapter has none, nothing is returned and the screen stays
        // open.
        if (this.mCityList != null && cityList != null) {
            this.mCityList.city_list = cityList;
            Intent intent = new Intent();
            intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, this.mCityList);
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Builds the layout and the adapter, and wires the three checkbox listeners into their views
     * before the list is shown.
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3968, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3968, new Class[0], View.class);
        }
        View inflate = View.inflate(this, R.layout.voucher_select_join_shop, null);
        this.mSumInfo = (TextView) inflate.findViewById(R.id.tv_sum_info);
        this.mSumCb = (ImageView) inflate.findViewById(R.id.iv_sum_cb);
        this.mSumCb.setOnClickListener(this.mSumCbClickListener);
        this.mListView = (FloatingGroupExpandableListView) inflate.findViewById(R.id.mListView);
        this.mListView.setGroupIndicator(null);
        this.mListView.setDivider(null);
        this.mAdapter = new SelectJoinShopAdapter(this);
        this.mAdapter.setGroupCbClickListener(this.mGroupCbClickListener);
        this.mAdapter.setChildCbClickListener(this.mChildCbClickListener);
        // The floating-group list is given the adapter wrapped in the library's
        // WrapperExpandableListAdapter rather than the adapter itself.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(this.mAdapter);
        this.mListView.setAdapter(wrapperAdapter);
        // Opens the first city group when the screen is shown.
        this.mListView.expandGroup(0);
        this.mTitle.setRightText("\u786e\u5b9a");
        this.mTitle.setRightTextColor((int) R.color.oruo_disable_text);
        // The right title button is the confirm action; refreshSumInfo later sets whether it can
        // be clicked.
        this.mTitle.setRightClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3964, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3964, new Class[]{View.class}, Void.TYPE);
                } else {
                    SelectJoinShopActivity.this.saveData();
                }
            }
        });
        return inflate;
    }

    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3969, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3969, new Class[0], String.class);
        }
        return getResources().getString(R.string.voucher_join_shop_select);
    }

    /**
     * This method dereferences mAdapter, which only createContentView assigns, so that must have
     * run before the code after super.onCreate.
     */
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 3970, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 3970, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Serializable serializableExtra = getIntent().getSerializableExtra(Constant.KEY_JOIN_SHOP_CITY_LIST);
        // Only a CityList extra is accepted; anything else leaves the adapter empty and mCityList
        // null.
        if (serializableExtra instanceof CityList) {
            this.mCityList = (CityList) serializableExtra;
            this.mAdapter.setCityList(this.mCityList.city_list);
        }
        // Sets the initial summary text and confirm-button state from the incoming selection
        // flags.
        refreshSumInfo();
        // Pre-ticks the master checkbox when the incoming data already has every shop selected.
        if (this.mAdapter.isAllSelected()) {
            this.mSumCb.setSelected(true);
        }
    }

    /**
     * Key code 4 is the back key: the screen closes without setResult, so the caller gets the
     * default cancelled result and none of the edits.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, 3974, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, 3974, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (i == 4) {
            finish();
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    /**
     * The left title button also closes without returning data, matching the back key.
     */
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3973, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3973, new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }
}
