package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnSmsLoginClickListener {
    /**
     * Single callback with no arguments and no return value, by contract.
     */
    void onSmsLogin();
}
