/*
 * Watches the SMS code field. The first text change tells the SMS controller that input has
 * started. Every edit afterwards shows or hides the clear button, and confirm is enabled only when
 * CheckUtils accepts the code.
 */
package com.baidu.wallet.paysdk.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.wallet.core.utils.CheckUtils;

/***
 * 短信验证码的监听，验证码有效时enable button
 *
 */
public class SmsCodeTextWatcher implements TextWatcher {
    final WalletSmsActivity activity;
    /**
     * Set once and never reset, so onInputStarted fires at most once for each watcher.
     */
    private boolean textChangedOnce;

    SmsCodeTextWatcher(WalletSmsActivity activity) {
        this.activity = activity;
        textChangedOnce = false;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        if (!textChangedOnce) {
            // When no controller exists, the call is skipped but the flag is still set, so the
            // call is not retried on later edits.
            if (activity.smsController != null) {
                activity.smsController.onInputStarted();
            }
            textChangedOnce = true;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (!TextUtils.isEmpty(arg0.toString())) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
        activity.confirmButton.setEnabled(CheckUtils.isVodeAvailable(arg0
                .toString()));
    }

}
