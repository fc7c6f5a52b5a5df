package com.baidu.lbs.widget.order;

import android.view.View;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class OrderCommissionView$1 implements View.OnClickListener {
	final OrderCommissionView commissionView;

	OrderCommissionView$1(OrderCommissionView commissionView) {
		this.commissionView = commissionView;
	}

	@Override
	public void onClick(View view) {
		// The tag holds the order set by the last setOrderInfo on the non-description branch; it
		// is null if that branch never ran.
		OrderInfo orderInfo = (OrderInfo) view.getTag();
		if (orderInfo != null) {
			List<OrderInfo.ExtractCommission.Detail> details = new ArrayList<OrderInfo.ExtractCommission.Detail>();
			// Copying detail_list keeps the appended subtotal row out of the order's own list.
			// detail_list must be non-null, or addAll throws.
			details.addAll(orderInfo.extract_commission.detail_list);
			// The final row is a synthetic subtotal: fixed name, fee equal to commission_total,
			// and an empty rate description.
			OrderInfo.ExtractCommission.Detail detail = Objects.requireNonNull(orderInfo.extract_commission).new Detail();
			detail.name = "小计";
			detail.rate_fee = orderInfo.extract_commission.commission_total;
			detail.rate_desc = "";
			details.add(detail);
			if (this.commissionView.mDetailPopWindow != null) {
				this.commissionView.mDetailPopWindow.setData(details);
				this.commissionView.mDetailPopWindow.setTitle("佣金明细");
				this.commissionView.showPopWindow();
			}
		}
	}
}
