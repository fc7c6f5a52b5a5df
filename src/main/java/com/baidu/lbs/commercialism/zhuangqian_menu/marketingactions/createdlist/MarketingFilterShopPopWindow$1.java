package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles taps in the city list.
 */
public class MarketingFilterShopPopWindow$1 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterShopPopWindow popWindow;

    MarketingFilterShopPopWindow$1(MarketingFilterShopPopWindow marketingFilterShopPopWindow) {
        this.popWindow = marketingFilterShopPopWindow;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4484, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4484, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Items that are not cities are ignored.
        Object obj = adapterView.getItemAtPosition(position);
        if (obj instanceof MarketingFilter.MarketingFilterCity) {
            // Clear first so that only the tapped city is flagged when the adapter redraws.
            this.popWindow.resetSelectedCity();
            this.popWindow.mSelectedCity = (MarketingFilter.MarketingFilterCity) obj;
            this.popWindow.mSelectedCity.isSelected = true;
            this.popWindow.mCityAdapter.setGroup(this.popWindow.mCitys);
            // An "all" city skips the shop step: the popup closes, the shop choice is cleared and
            // the listener is told. Any other city loads its shops and keeps the popup open.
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
