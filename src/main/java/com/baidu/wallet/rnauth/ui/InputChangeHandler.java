/*
 * Receives change callbacks from the name and ID-card input area, recomputes whether the
 * activity's next button is enabled, then refreshes the tip icon of the field that reported the
 * change.
 */
package com.baidu.wallet.rnauth.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.ui.widget.RNAuthInputArea$InputChangeListener;

/**
 * 姓名身份证号输入变化通知
 */
public class InputChangeHandler implements RNAuthInputArea$InputChangeListener {
    final RNAuthUiBaseActivity activity;

    InputChangeHandler(final RNAuthUiBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(final TextView tv, final ImageView imageTip) {

        String name = activity.mRealNameInputArea.getTrueName();
        String idnum = activity.mRealNameInputArea.getIdCard();
        boolean isEnabled = true;
        // With input checks turned off in config, the button stays enabled even when both fields
        // are empty; otherwise it needs a non-empty name and an ID that isValidIdCard accepts.
        if (!RNAuthConfig.getInstance().isInputCheckRequired()) {
            isEnabled = true;
        } else if (!TextUtils.isEmpty(name) && activity.isValidIdCard(idnum)) {
            isEnabled = true;
        } else {
            isEnabled = false;
        }
        activity.mButtonNext.setEnabled(isEnabled);
        activity.setTipIconAction(tv, imageTip);
    }
}
