/*
 * Implemented by adapters so that touch gestures can change their data. All positions are adapter
 * positions.
 */
package com.baidu.lbs.widget.recyclerview;

/**
 * 拖动排序、滑动删除、置顶
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemTop(int position);
}
