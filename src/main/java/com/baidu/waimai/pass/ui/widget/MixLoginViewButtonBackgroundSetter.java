package com.baidu.waimai.pass.ui.widget;

import android.graphics.drawable.Drawable;

/**
 * Posted by setButtonBackgrounds: applies the drawable to the send-SMS and login buttons.
 */
public class MixLoginViewButtonBackgroundSetter implements Runnable {
    final MixLoginView loginView;
    final Drawable drawable;

    MixLoginViewButtonBackgroundSetter(MixLoginView loginView, Drawable drawable) {
        this.loginView = loginView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        loginView.mBtnSendSms.setBackgroundDrawable(drawable);
        loginView.mBtnLogin.setBackgroundDrawable(drawable);
    }
}
