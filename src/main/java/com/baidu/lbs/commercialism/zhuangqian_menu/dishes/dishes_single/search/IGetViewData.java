/*
 * Lets a serializable response object hand back the list of items to display.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search;

import java.io.Serializable;
import java.util.List;

/**
 * 获取View对应Data
 *
 */
public interface IGetViewData<E> extends Serializable {
    List<E> getViewData();
}
