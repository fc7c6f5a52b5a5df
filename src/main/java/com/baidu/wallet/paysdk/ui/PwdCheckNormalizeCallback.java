/*
 * After passport normalization, continues the password-check activity if the base handling
 * succeeded and finishes the activity otherwise. The return value is false in both cases.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.Context;

import com.baidu.wallet.core.utils.PassUtil.PassNormalize;

import java.util.Map;

public class PwdCheckNormalizeCallback extends PassNormalize {
    final PwdCheckActivity activity;

    PwdCheckNormalizeCallback(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNormalize(Context context, int errNo, Map data) {
        if (super.onNormalize(context, errNo, data)) {
            activity.onPassNormalized();
        } else {
            activity.finish();
        }
        return false;
    }
}
