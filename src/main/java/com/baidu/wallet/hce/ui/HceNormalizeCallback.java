/*
 * Reacts to the result of PassUtil's password normalization for HceEntryActivity. When the base
 * class reports success, it asks the activity to open the service. Otherwise it finishes the host
 * activity.
 */
package com.baidu.wallet.hce.ui;

import android.content.Context;

import com.baidu.wallet.core.utils.PassUtil;

import java.util.Map;

public class HceNormalizeCallback extends PassUtil.PassNormalize {
    final HceEntryActivity activity;

    HceNormalizeCallback(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNormalize(Context context, int times, Map bindStatus) {
        //密码正常化初始化成功
        if (super.onNormalize(context, times, bindStatus)) {
            //密码正常化后开通服务
            activity.requestOpenService(false);
        } else {
            // The null check avoids a crash if the host has no attached activity by the time the
            // callback arrives.
            if (activity.getActivity() != null) {
                activity.getActivity().finish();
            }
        }
        // Returns false in both branches, whatever the base call reported.
        return false;
    }
}
