/*
 * Declares an empty class with no fields or methods.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

public class ProductCategoryAdapter$1 {
}
