package com.baidu.lbs.fragment;

import android.view.View;

class RiderInfoFragment$2 implements View.OnClickListener {

    RiderInfoFragment$2(RiderInfoFragment riderInfoFragment) {
        fragment = riderInfoFragment;
    }

    @Override
    public void onClick(View v) {
        // Retry restarts from page 1.
        fragment.refreshData();
    }

    final RiderInfoFragment fragment;
}
