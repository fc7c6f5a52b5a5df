/*
 * Declares an empty public class with no fields or methods, only the default constructor.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

public class MarketingCreatedAdapter$1 {
}
