/*
 * Follows the same flow as the other security center normalization callback, but on success
 * continues with onPassNormalizedForSettings. A failed normalization finishes the activity, and
 * false is always returned.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.Context;

import com.baidu.wallet.core.utils.PassUtil.PassNormalize;

import java.util.Map;

/**
 * passport 规范化回调
 *
 */
public class SecurityCenterNormalizeCallback2 extends PassNormalize {
    final SecurityCenterActivity activity;

    SecurityCenterNormalizeCallback2(SecurityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNormalize(Context context, int errNo, Map data) {
        if (super.onNormalize(context, errNo, data)) {
            activity.onPassNormalizedForSettings();
        } else {
            activity.finish();
        }
        return false;
    }
}
