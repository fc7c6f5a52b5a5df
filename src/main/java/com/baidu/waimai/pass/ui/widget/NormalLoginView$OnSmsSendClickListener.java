package com.baidu.waimai.pass.ui.widget;

// 定义发送短信点击监听
public interface NormalLoginView$OnSmsSendClickListener {
    /**
     * Single callback with no arguments and no return value, by contract.
     */
    void onSmsSend();
}
