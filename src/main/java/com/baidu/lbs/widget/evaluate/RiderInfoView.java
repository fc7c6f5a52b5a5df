/*
 * Shows a rider's name, phone and delivery status, and lets a tap on the status group switch
 * delivery off or on through the network. A click sends the request and at once redraws with the
 * new state, while mRiderInfo.status keeps the old one; the callback then writes the final status
 * into the model and redraws, the new one on success and the old one on any failure. Status "1"
 * means normal with enabled text; every other value shows abnormal with disabled text.
 */
package com.baidu.lbs.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RiderInfo;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class RiderInfoView extends FrameLayout {
	private TextView mNameView;

	private TextView mPhoneView;

	private RadioGroup mStatusView;

	RiderInfo mRiderInfo;

	Context mContext;

	/**
	 * Callbacks are created with the view, so every request reports back to this same instance.
	 */
	NetCallback<Void> mDisableDeliveryCallback = new DisableDeliveryCallback(this);

	NetCallback<Void> mEnableDeliveryCallback = new EnableDeliveryCallback(this);

	private OnClickListener mOnClickListener = new SwitchStatusClickListener(this);

	public RiderInfoView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public RiderInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		View view = View.inflate(this.mContext,
				R.layout.view_eval_order_rider_info, this);
		this.mPhoneView = ((TextView) view
				.findViewById(R.id.tv_eval_order_rider_info_phone));
		this.mNameView = ((TextView) view
				.findViewById(R.id.tv_eval_order_rider_info_name));
		this.mStatusView = ((RadioGroup) view
				.findViewById(R.id.v_eval_order_rider_status));
		// The click listener is set on the RadioGroup as a whole, not on its buttons.
		this.mStatusView.setOnClickListener(this.mOnClickListener);
	}

	private void refresh() {
		if (this.mRiderInfo != null) {
			this.mPhoneView.setText(this.mRiderInfo.delivery_phone);
			this.mNameView.setText(this.mRiderInfo.delivery_name);
			refreshStatusView(this.mRiderInfo.status);
		}
	}

	final void refreshStatusView(final String status) {
		if ("1".equals(status)) {
			this.mStatusView.check(R.id.v_eval_order_rider_status_normal);
			this.mPhoneView.setEnabled(true);
			this.mNameView.setEnabled(true);
		} else {
			this.mStatusView.check(R.id.v_eval_order_rider_status_abnormal);
			this.mPhoneView.setEnabled(false);
			this.mNameView.setEnabled(false);
		}
	}

	final void setRiderInfoStatus(String status) {
		// Ignored when no rider is set; otherwise the model status changes and the whole view
		// redraws.
		if (mRiderInfo != null) {
			mRiderInfo.status = status;
			refresh();
		}
	}

	public void setRiderInfo(RiderInfo riderinfo) {
		this.mRiderInfo = riderinfo;
		refresh();
	}

	static class SwitchStatusClickListener implements View.OnClickListener {
		final RiderInfoView infoView;

		SwitchStatusClickListener(RiderInfoView infoView) {
			this.infoView = infoView;
		}

		@Override
		public void onClick(View view) {
			if (infoView.mRiderInfo != null) {
				// Only "1" and "0" trigger a request, and any other status ignores the click.
				// Because the model status changes only in a callback, a second tap before the
				// reply sends the same request again.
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

	static class DisableDeliveryCallback extends NetCallback<Void> {
		final RiderInfoView infoView;

		DisableDeliveryCallback(RiderInfoView infoView) {
			super();
			this.infoView = infoView;
		}

		@Override
		public void onCallFailure(Call call, IOException e) {
			super.onCallFailure(call, e);
			// A network failure reverts to enabled after the base class handles the error.
			infoView.setRiderInfoStatus("1");
		}

		@Override
		public void onRequestFailure(int code, String message,Void data) {
			super.onRequestFailure(code, message, data);
			infoView.setRiderInfoStatus("1");
		}

		@Override
		public void onRequestSuccess(int code, String message, Void data) {
			// Success commits the off state and logs a statistics event.
			infoView.setRiderInfoStatus("0");
			StatService.onEvent(infoView.mContext, "rider_info","delivery_status_off");
		}
	}

	static class EnableDeliveryCallback extends NetCallback<Void> {
		final RiderInfoView infoView;

		EnableDeliveryCallback(RiderInfoView infoView) {
			super();
			this.infoView = infoView;
		}

		@Override
		public void onCallFailure(Call call, IOException e) {
			super.onCallFailure(call, e);
			// Failures keep the rider disabled.
			infoView.setRiderInfoStatus("0");
		}

		@Override
		public void onRequestFailure(int code, String message,
				Void data) {
			super.onRequestFailure(code, message, data);
			infoView.setRiderInfoStatus("0");
		}

		@Override
		public void onRequestSuccess(int code, String message, Void data) {
			// Success commits the on state and logs the matching event.
			infoView.setRiderInfoStatus("1");
			StatService.onEvent(infoView.mContext, "rider_info",
								"delivery_status_on");
		}
	}
}
