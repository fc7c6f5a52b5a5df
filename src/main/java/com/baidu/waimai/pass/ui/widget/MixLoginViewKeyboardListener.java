package com.baidu.waimai.pass.ui.widget;

import android.os.Message;

/**
 * Set in onResume: when the soft keyboard opens, the form scrolls up by the keyboard height.
 */
public class MixLoginViewKeyboardListener implements MixLoginView.SoftKeyBoardListener {
    final MixLoginView loginView;

    MixLoginViewKeyboardListener(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void keyBoardVisable(int height) {
        if (loginView.mBtnLogin != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = height;
            loginView.mHandler.sendMessageDelayed(msg, 0);
        }
    }

    @Override
    public void keyBoardInvisable(int height) {
    }
}
