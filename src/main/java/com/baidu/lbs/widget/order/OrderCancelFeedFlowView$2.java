package com.baidu.lbs.widget.order;

import android.content.DialogInterface;

/**
 * The dialog's OK button only dismisses it; the dialog instance stays for reuse.
 */
class OrderCancelFeedFlowView$2 implements DialogInterface.OnClickListener {
	final OrderCancelFeedFlowView feedFlowView;

	OrderCancelFeedFlowView$2(OrderCancelFeedFlowView feedFlowView) {
		this.feedFlowView = feedFlowView;
	}

	@Override
	public void onClick(DialogInterface dialogInterface,int which) {
		feedFlowView.dismissApplyCancelDescDialog();
	}
}
