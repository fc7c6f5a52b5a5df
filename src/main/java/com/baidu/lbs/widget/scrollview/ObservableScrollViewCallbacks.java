package com.baidu.lbs.widget.scrollview;

/**
 * ObservableScrollView 的滚动与触摸回调。
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     当前纵向滚动距离
     * @param firstScroll 本次触摸后的第一次滚动
     * @param dragging    手指仍在拖动
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
