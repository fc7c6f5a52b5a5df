package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createlist;

/**
 * Groups the presenter and view contracts of the create list screen. It declares no members
 * itself.
 */
public interface MarketingCreatelistContract {
}
