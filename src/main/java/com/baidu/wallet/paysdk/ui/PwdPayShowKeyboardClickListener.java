/*
 * Swaps the keyboard entry view for the password input layout, then asks the safe scroll view to
 * show its keyboard for the password field.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

/***
 * 显示键盘按钮点击处理监听类
 *
 */
public class PwdPayShowKeyboardClickListener implements View.OnClickListener {
    final PwdPayActivity activity;

    PwdPayShowKeyboardClickListener(PwdPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardEntryView.setVisibility(View.GONE);
        activity.pwdInputLayout.setVisibility(View.VISIBLE);
        // The input layout is made visible first, so the field that showKeyBoard targets is
        // already on screen.
        activity.safeScrollView.showKeyBoard(activity.safeScrollView,
                activity.pwdEditText, activity.pwdEditText);
    }
}
