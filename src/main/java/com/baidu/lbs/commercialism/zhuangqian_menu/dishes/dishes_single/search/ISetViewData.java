/*
 * Lets a view receive the single data object it should render.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

/**
 * View用来存放Data的类
 *
 */
public interface ISetViewData<T> {
    void setData(T data);
}
