package com.baidu.lbs.widget.evaluate;

import android.view.View;

class RiderEvaluateResultView$1 implements View.OnClickListener {
	final RiderEvaluateResultView resultView;

	RiderEvaluateResultView$1(RiderEvaluateResultView resultView) {
		this.resultView = resultView;
	}

	@Override
	public void onClick(View view) {
		if ((view == resultView.mRiderPhone)
				&& (resultView.mRiderEvaluateInfo != null)
				&& (resultView.isNumeric(resultView.mRiderEvaluateInfo.delivery_phone))) {
			resultView.showCallUpPhonePopWindow(resultView.mRiderEvaluateInfo.delivery_phone);
		}
	}
}
