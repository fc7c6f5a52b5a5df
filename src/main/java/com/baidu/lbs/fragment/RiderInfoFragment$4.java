package com.baidu.lbs.fragment;

import android.content.DialogInterface;

class RiderInfoFragment$4 implements android.content.DialogInterface.OnClickListener {

    RiderInfoFragment$4(RiderInfoFragment riderInfoFragment) {
        fragment = riderInfoFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the text at the moment OK is pressed.
        if (fragment.mAddRiderDialog != null) {
            String phones = fragment.mAddRiderDialog.getEditText().getText().toString();
            fragment.addRider(phones);
        }
    }

    final RiderInfoFragment fragment;
}
