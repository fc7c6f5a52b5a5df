/*
 * Handler for the prompt dialog's single button: dismisses that dialog and finishes the entry
 * activity.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class HceEntryExitClickListener implements OnClickListener {
    final HceEntryActivity activity;

    HceEntryExitClickListener(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.safeDismissDialog(activity, HceEntryActivity.DIALOG_PROMPT_OPEN_SERVICE_LACK_USER_INFO);
        activity.finish();
    }
}
