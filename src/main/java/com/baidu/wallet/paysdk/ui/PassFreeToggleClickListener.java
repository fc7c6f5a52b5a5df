/*
 * Toggles the password-free switch. The switch's selected state is the source of truth: each tap
 * flips it and shows or hides the credit layout, the face layout and their divider together.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.wallet.core.utils.ResUtils;

public class PassFreeToggleClickListener implements View.OnClickListener {
    final PassWordFreeActivity activity;

    PassFreeToggleClickListener(PassWordFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title bar may be absent, so the notify marker in its right zone is shown only when
        // the bar exists.
        if (activity.titleBar != null) {
            activity.titleBar.setRightImgZone2NotifyVisibility(View.VISIBLE);
        }
        if (activity.passFreeSwitch.isSelected()) {
            activity.creditLayout.setVisibility(View.GONE);
            activity.faceLayout.setVisibility(View.GONE);
            activity.findViewById(ResUtils.id(activity.context, "face_layout_divier")).setVisibility(View.GONE);
            activity.passFreeSwitch.setSelected(false);
        } else {
            activity.creditLayout.setVisibility(View.VISIBLE);
            activity.faceLayout.setVisibility(View.VISIBLE);
            activity.findViewById(ResUtils.id(activity.context, "face_layout_divier")).setVisibility(View.VISIBLE);
            activity.passFreeSwitch.setSelected(true);
            // Turning the switch on resets creditIndex to -1, so no credit limit is chosen, before
            // the list is redrawn.
            activity.creditIndex = -1;
            activity.refreshCreditList();
        }
    }
}
