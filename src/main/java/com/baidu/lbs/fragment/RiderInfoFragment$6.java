package com.baidu.lbs.fragment;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.mobstat.StatService;

class RiderInfoFragment$6 extends NetCallback<Void> {

    RiderInfoFragment$6(RiderInfoFragment riderInfoFragment) {
        super();
        fragment = riderInfoFragment;
    }

    @Override
    public void onRequestSuccess(final int what, String res, Void obj) {
        StatService.onEvent(fragment.mContext, "rider_info", "add_delivery");

        fragment.dismissAddRiderDialog();
        AlertMessage.show(R.string.add_rider_tips2);
        // The text is cleared so the reused dialog opens empty. The dialog exists here because
        // only its OK button starts this request.
        fragment.mAddRiderDialog.getEditText().setText("");

        // Reloads from page 1 so the new rider appears.
        fragment.refreshData();
    }

    final RiderInfoFragment fragment;
}
