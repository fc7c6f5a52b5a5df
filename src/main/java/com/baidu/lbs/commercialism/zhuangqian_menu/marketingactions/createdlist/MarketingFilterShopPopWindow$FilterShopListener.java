package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Called after a shop or an "all" city is chosen; read the choice with getSelectedShop and
 * getSelectedCity.
 */
public interface MarketingFilterShopPopWindow$FilterShopListener {
    void onShopSelected();
}
