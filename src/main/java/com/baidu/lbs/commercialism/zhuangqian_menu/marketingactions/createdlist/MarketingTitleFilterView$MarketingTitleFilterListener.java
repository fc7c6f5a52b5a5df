package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Fired after each tab selection. Read the new status through getSelectedStatus().
 */
public interface MarketingTitleFilterView$MarketingTitleFilterListener {
    void onMarketingTitleFilterSelected();
}
