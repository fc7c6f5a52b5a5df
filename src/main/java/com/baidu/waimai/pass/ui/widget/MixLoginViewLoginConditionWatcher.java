package com.baidu.waimai.pass.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the password, captcha and SMS-code fields (and, as MixLoginViewUserNameWatcher, the username): the login
 * button is enabled only while the fields of the current login type are filled (checked silently,
 * without toasts or a request).
 */
public class MixLoginViewLoginConditionWatcher implements TextWatcher {
    final MixLoginView loginView;

    MixLoginViewLoginConditionWatcher(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        loginView.mBtnLogin.setEnabled(loginView.checkLoginCondition(false));
    }
}
