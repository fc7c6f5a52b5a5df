/*
 * Turns the superclass onNormalize result into a ShowCodeActivity callback. Success calls
 * onLoginNormalized; failure calls onLoginFailed and finishes the activity. It always returns
 * false, whatever the superclass decided.
 */
package com.baidu.wallet.scancode.ui;

import android.content.Context;

import com.baidu.wallet.core.utils.PassUtil$PassNormalize;

import java.util.Map;

public class NormalizeResultHandler extends PassUtil$PassNormalize {
    final ShowCodeActivity activity;

    NormalizeResultHandler(ShowCodeActivity showCodeActivity) {
        this.activity = showCodeActivity;
    }

    public boolean onNormalize(Context context, int i, Map map) {
        if (super.onNormalize(context, i, map)) {
            this.activity.onLoginNormalized();
        } else {
            this.activity.onLoginFailed();
            this.activity.finish();
        }
        return false;
    }
}
