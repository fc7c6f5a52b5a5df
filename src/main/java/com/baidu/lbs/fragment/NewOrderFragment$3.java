/*
 * Redraws the fragment's shop-status badge whenever shop details update; a failed fetch is
 * ignored, leaving the previous badge as it was.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.manager.ShopInfoDetailManager;

class NewOrderFragment$3 implements ShopInfoDetailManager.ShopInfoDetailUpdateListener {

    NewOrderFragment$3(NewOrderFragment newOrderFragment) {
        fragment = newOrderFragment;
    }

    @Override
    public void onShopInfoDetailUpdate() {
        fragment.refreshShopInfoStatus();
    }

    @Override
    public void onShopInfoFail() {
    }

    final NewOrderFragment fragment;
}
