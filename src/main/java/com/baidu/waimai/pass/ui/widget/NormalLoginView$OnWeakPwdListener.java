package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnWeakPwdListener {
    /**
     * Called at once with the weak-password token and server message.
     */
    void onWeakPwd(String weakToken, String msg);
}
