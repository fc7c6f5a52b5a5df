package com.baidu.lbs.widget.evaluate;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

class RiderInfoView$2 extends NetCallback<Void> {
	final RiderInfoView infoView;

	RiderInfoView$2(RiderInfoView infoView) {
		super();
		this.infoView = infoView;
	}

	@Override
	public void onCallFailure(Call call, IOException e) {
		super.onCallFailure(call, e);
		infoView.setRiderInfoStatus("1");
	}

	@Override
	public void onRequestFailure(int code, String message,Void data) {
		super.onRequestFailure(code, message, data);
		infoView.setRiderInfoStatus("1");
	}

	@Override
	public void onRequestSuccess(int code, String message, Void data) {
		infoView.setRiderInfoStatus("0");
		StatService.onEvent(infoView.mContext, "rider_info","delivery_status_off");
	}
}
