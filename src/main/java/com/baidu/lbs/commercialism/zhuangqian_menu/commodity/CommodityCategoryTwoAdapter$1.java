/*
 * Declares an empty public class with no fields or methods.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

public class CommodityCategoryTwoAdapter$1 {}
