/*
 * Lets a caller map each item to a view type and each view type to a layout.
 */
package com.baidu.lbs.widget.recyclerview;

/**
 * 多布局：每条数据的类型及类型对应的布局
 */
public interface MultiTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
