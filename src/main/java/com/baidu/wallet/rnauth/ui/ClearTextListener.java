/*
 * Empties the bound TextView and then requests focus on it, so typing resumes in the field that
 * was just cleared.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;
import android.widget.TextView;

/**
 * 清除已输入文本监听
 */
public class ClearTextListener implements View.OnClickListener {
    final RNAuthUiBaseActivity activity;
    final TextView textView;

    ClearTextListener(RNAuthUiBaseActivity activity, final TextView tv) {
        this.activity = activity;
        this.textView = tv;
    }

    @Override
    public void onClick(View clickView) {
        textView.setText("");
        textView.requestFocus();
    }
}
