package com.baidu.lbs.widget.evaluate;

import android.view.View;

import com.baidu.lbs.net.http.NetInterface;

class RiderInfoView$1 implements View.OnClickListener {
	final RiderInfoView infoView;

	RiderInfoView$1(RiderInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public void onClick(View view) {
		if (infoView.mRiderInfo != null) {
			if ("1".equals(infoView.mRiderInfo.status)) {
				NetInterface.disableDelivery(infoView.mRiderInfo.delivery_id,infoView.mDisableDeliveryCallback);
				infoView.refreshStatusView("0");
			} else if ("0".equals(infoView.mRiderInfo.status)) {
				NetInterface.enableDelivery(infoView.mRiderInfo.delivery_id,infoView.mEnableDeliveryCallback);
				infoView.refreshStatusView("1");
			}
		}
	}
}
