package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnCheckLoginSmsListener {
    /**
     * Single callback that receives one account string from its caller.
     */
    void onCheckLoginSms(String account);
}
