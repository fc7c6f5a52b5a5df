/*
 * Back handler for the payment screen's action bar: hides the soft keyboard first, then hands off
 * to the activity's normal back handling.
 */
package com.baidu.wallet.hce.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.wallet.core.utils.GlobalUtils;

public class HCEPayBackClickListener implements OnClickListener {

    final HCEPayMainActivity activity;

    HCEPayBackClickListener(HCEPayMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GlobalUtils.hideKeyboard(activity.getActivity());
        activity.onBackPressed();
    }

}
