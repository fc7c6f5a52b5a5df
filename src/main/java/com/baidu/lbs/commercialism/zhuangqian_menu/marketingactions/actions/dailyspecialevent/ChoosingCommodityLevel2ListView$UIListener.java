package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

/**
 * The argument is true only when the request failed. An empty page reports false.
 */
public interface ChoosingCommodityLevel2ListView$UIListener {
    void list2notifyListener(boolean isFail);
}
