package com.baidu.waimai.pass.ui.widget;

import com.baidu.waimai.pass.enums.LoginType;

/**
 * When the SMS countdown ends, the voice-code link is offered again in the two SMS modes, if the
 * login setting asks for it.
 */
public class MixLoginViewCountDownFinishListener implements CountDownButton.OnCountDownFinishListener {
    final MixLoginView loginView;

    MixLoginViewCountDownFinishListener(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCountDownFinish() {
        LoginType type = loginView.mLoginUISetting.getLoginType();
        if ((LoginType.SMS == type || LoginType.PWD_SMS == type) && loginView.mLoginUISetting.isNeedVoiceCode()) {
            loginView.setNeedVoiceCode(true);
        }
    }
}
