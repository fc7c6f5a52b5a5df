package com.baidu.waimai.pass.ui.widget;

import com.baidu.waimai.pass.model.PassAccount;

// 定义登录成功监听
public interface NormalLoginView$OnNormalLoginSuccessListener {
    /**
     * Gets the account after any login mode succeeds, if set.
     */
    void onNormalLoginSuccess(PassAccount passAccount);
}
