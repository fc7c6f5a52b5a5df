package com.baidu.waimai.pass.ui.widget;

// 定义键盘监听抽象
public interface NormalLoginView$SoftKeyBoardListener {
    /**
     * The height is the absolute size change in pixels, always above 100.
     */
    void keyBoardVisable(int height);

    void keyBoardInvisable(int height);
}
