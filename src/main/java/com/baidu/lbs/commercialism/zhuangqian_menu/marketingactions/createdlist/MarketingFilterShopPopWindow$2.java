package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.MarketingFilter;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles taps in the shop list.
 */
public class MarketingFilterShopPopWindow$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingFilterShopPopWindow popWindow;

    MarketingFilterShopPopWindow$2(MarketingFilterShopPopWindow marketingFilterShopPopWindow) {
        this.popWindow = marketingFilterShopPopWindow;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4485, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4485, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The popup closes on every tap, even when the item is not a shop.
        this.popWindow.dismiss();
        Object obj = adapterView.getItemAtPosition(position);
        if (obj instanceof MarketingFilter.MarketingFilterShop) {
            // Clears only within mSelectedCity's shops, so the tapped shop ends up as the only
            // flagged one there.
            this.popWindow.resetSelectedShop();
            MarketingFilter.MarketingFilterShop shop = (MarketingFilter.MarketingFilterShop) obj;
            shop.isSelected = true;
            if (this.popWindow.mSelectedCity != null) {
                this.popWindow.mShopAdapter.setGroup(this.popWindow.mSelectedCity.shop_list);
            }
            // Set before notifying, so the listener reads the new shop through getSelectedShop.
            this.popWindow.mSelectedShop = shop;
            if (this.popWindow.mListener != null) {
                this.popWindow.mListener.onShopSelected();
            }
            // The stats event is sent only for the "all shops" entry, after the listener has run.
            if (shop.isShopAll()) {
                StatService.onEvent(this.popWindow.mContext, "marketing", "营销入口聚合-供应商筛选-门店筛选-全部");
            }
        }
    }
}
