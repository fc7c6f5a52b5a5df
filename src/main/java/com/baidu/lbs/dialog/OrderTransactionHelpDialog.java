/*
 * Tip dialog whose custom body holds two text views that explain lost customers and income and
 * cost; its OK button uses the dialog_impl_known string. refresh fills both views from the
 * transaction's description. init creates the views, so refresh is only usable after construction.
 */
package com.baidu.lbs.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderTransaction;
import com.baidu.lbs.uilib.dialog.CustomTipDialog;

public class OrderTransactionHelpDialog extends CustomTipDialog {

	private TextView mLoseCustomerExplain;

	private TextView mIncomeAndCostExplain;

	public OrderTransactionHelpDialog(Context context) {
		super(context);
		init();
	}

	private void init() {
		getOkView().setText(mContext.getResources().getString(R.string.dialog_impl_known));

		View contentView = View.inflate(mContext, R.layout.order_transaction_help_details_dialog_layout, null);
		mLoseCustomerExplain = (TextView) contentView.findViewById(R.id.lose_customer_explain);
		mIncomeAndCostExplain = (TextView) contentView.findViewById(R.id.income_and_cost_explain);

		setContent(contentView);
	}

	public void refresh(OrderTransaction orderTransaction) {
		// Without a transaction or its desc, the views keep their previous text until a valid
		// object arrives.
		if(orderTransaction != null
				&& orderTransaction.desc != null) {
			mLoseCustomerExplain.setText(orderTransaction.desc.lost_customers);
			mIncomeAndCostExplain.setText(orderTransaction.desc.income_and_cost);
		}
	}
}
