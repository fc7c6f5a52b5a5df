package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnWMussExpireListener {
    /**
     * Single callback that receives one message string from its caller.
     */
    void onWMussExpire(String msg);
}
