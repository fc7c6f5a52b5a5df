package com.baidu.lbs.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.type.RiderInfo;

public class RiderInfoView extends FrameLayout {
	private TextView mNameView;

	private TextView mPhoneView;

	private RadioGroup mStatusView;

	RiderInfo mRiderInfo;

	Context mContext;

	NetCallback<Void> mDisableDeliveryCallback = new RiderInfoView$2(this);

	NetCallback<Void> mEnableDeliveryCallback = new RiderInfoView$3(this);

	private OnClickListener mOnClickListener = new RiderInfoView$1(this);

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
		if (mRiderInfo != null) {
			mRiderInfo.status = status;
			refresh();
		}
	}

	public void setRiderInfo(RiderInfo riderinfo) {
		this.mRiderInfo = riderinfo;
		refresh();
	}
}
