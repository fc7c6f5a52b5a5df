/*
 * Back handler for the entry screen's action bar: hides the soft keyboard, then hands off to the
 * activity's normal back handling.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class HceEntryBackClickListener implements OnClickListener {
    final HceEntryActivity activity;

    HceEntryBackClickListener(HceEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.hideKeyboard(activity.getActivity());
        activity.onBackPressed();
    }
}
