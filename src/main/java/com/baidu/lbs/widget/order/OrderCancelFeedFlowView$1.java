package com.baidu.lbs.widget.order;

import android.view.View;

/**
 * Opens the shared explanation dialog when any row's second subtitle is tapped.
 */
class OrderCancelFeedFlowView$1 implements View.OnClickListener {
	final  OrderCancelFeedFlowView feedFlowView;

	OrderCancelFeedFlowView$1(OrderCancelFeedFlowView feedFlowView) {
		this.feedFlowView = feedFlowView;
	}

	@Override
	public void onClick(View view) {
		this.feedFlowView.showApplyCancelDescDialog();
	}
}
