package com.baidu.waimai.pass.ui.widget;

public interface NormalLoginView$OnWeakPwdWithPhoneListener {
    /**
     * Called only after the user confirms the weak-password dialog.
     */
    void onWeakPwd(String weakToken, String phoneNumber, String msg);
}
