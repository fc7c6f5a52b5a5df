package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Fired after the selection changes. It passes nothing, so read getSelectedStatus.
 */
public interface MarketingFilterStatusPopWindow$FilterStatusListener {
    void onStatusSelected();
}
