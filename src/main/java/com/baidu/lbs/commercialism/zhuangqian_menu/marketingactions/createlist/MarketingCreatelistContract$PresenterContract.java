package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

/**
 * Implemented by MarketingCreatePresenter, which answers through the view contract.
 */
public interface MarketingCreatelistContract$PresenterContract {
    void requestData();
}
