/*
 * Redraws the fragment's shop-status badge when the order-option-reason manager reports a shop
 * skin change, so the skin-specific drawables are applied again.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.manager.OrderOptionReasonManager;

class NewOrderFragment$6 implements OrderOptionReasonManager.ShopInitListener {

    NewOrderFragment$6(NewOrderFragment newOrderFragment) {
        fragment = newOrderFragment;
    }

    @Override
    public void onShopInitSkinChange() {
        fragment.refreshShopInfoStatus();
    }

    final NewOrderFragment fragment;
}
