package com.baidu.lbs.widget.scrollview;

/**
 * 一次触摸结束时的滚动方向：STOP 未滚动，UP 内容向上滚（scrollY 增大），DOWN 内容向下滚（scrollY 减小）。
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
