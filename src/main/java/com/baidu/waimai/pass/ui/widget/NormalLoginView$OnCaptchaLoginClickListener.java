package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnCaptchaLoginClickListener {
    /**
     * Single callback with no arguments and no return value, by contract.
     */
    void onCaptchaLogin();
}
