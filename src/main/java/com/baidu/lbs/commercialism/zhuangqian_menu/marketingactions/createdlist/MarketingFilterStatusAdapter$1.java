/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

public class MarketingFilterStatusAdapter$1 {
}
