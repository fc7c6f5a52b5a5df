package com.baidu.waimai.pass.ui.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback of MixLoginView: message 0 scrolls the ScrollView by the height in obj.
 */
public class MixLoginViewScrollHandlerCallback implements Handler.Callback {
    final MixLoginView loginView;

    MixLoginViewScrollHandlerCallback(MixLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The scroll view is set by the container; without it there is nothing to scroll.
                if (loginView.mScrollView != null) {
                    loginView.mScrollView.smoothScrollBy(0, (int) msg.obj);
                }
                break;
        }
        return false;
    }
}
