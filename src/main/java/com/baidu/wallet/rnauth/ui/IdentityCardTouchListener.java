/*
 * Touch handler that triggers autofocus on each finger-down event (action 0,
 * MotionEvent.ACTION_DOWN) and consumes it; every other action returns false and is passed on.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.MotionEvent;
import android.view.View;

public class IdentityCardTouchListener implements View.OnTouchListener {
    final IdentityCardDetectionActivity activity;

    IdentityCardTouchListener(IdentityCardDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() != 0) {
            return false;
        }
        this.activity.autoFoucus();
        return true;
    }
}
