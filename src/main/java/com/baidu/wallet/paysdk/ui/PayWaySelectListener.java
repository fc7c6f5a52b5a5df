/*
 * Stores the chosen pay-way index on the activity when the select callback fires, without
 * validating it or doing anything else.
 */
package com.baidu.wallet.paysdk.ui;

public class PayWaySelectListener implements SelectPayWayActivity.SelectPayWayCallback {
    final SelectPayWayActivity activity;

    PayWaySelectListener(SelectPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int numSelect) {
        activity.selectedIndex = numSelect;
    }

}
