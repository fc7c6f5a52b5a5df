package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

/**
 * The argument is true when the first-level load failed or returned no categories.
 */
public interface ChoosingCommodityLevel1ListView$UIListener {
    void list1notifyListener(boolean isFail);
}
