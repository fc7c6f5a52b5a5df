package com.baidu.lbs.fragment;

import android.view.View;

class RiderInfoFragment$3 implements View.OnClickListener {

    RiderInfoFragment$3(RiderInfoFragment riderInfoFragment) {
        fragment = riderInfoFragment;
    }

    @Override
    public void onClick(View v) {
        // Only the add-item view opens the dialog.
        if (v == fragment.mAddRiderView) {
            fragment.showAddRiderDialog();
        }
    }

    final RiderInfoFragment fragment;
}
