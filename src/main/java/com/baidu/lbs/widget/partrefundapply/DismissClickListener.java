package com.baidu.lbs.widget.partrefundapply;

import android.view.View;

/**
 * Shared by the close view and the backdrop; both go to dismiss().
 */
class DismissClickListener implements View.OnClickListener {

    final PartRefundDetailPop pop;

    DismissClickListener(PartRefundDetailPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
    }
}
