package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

/**
 * Declares no fields or methods and has no behaviour of its own.
 */
public class MarketingFilterShopAdapter$1 {
}
