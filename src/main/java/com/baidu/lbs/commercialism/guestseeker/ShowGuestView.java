/*
 * Inflates a page that shows a guest-seek plan through a nested ShowGuestLayout, plus a coupon
 * button whose click handling the caller supplies.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.lbs.net.type.GuestSeekPlan;

public class ShowGuestView extends RelativeLayout {

	private Context mContext;
	private ShowGuestLayout mShowGuestLayout;
	private Button mCreateCouponBtn;

	public ShowGuestView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public ShowGuestView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public ShowGuestView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		inflate(mContext, R.layout.layout_show_guest, this);
		// Looked up on this view after inflation because the layout is attached to it as root.
		mShowGuestLayout = (ShowGuestLayout)findViewById(R.id.show_guest_layout);
		mCreateCouponBtn = (Button)findViewById(R.id.coupon_btn);
	}

	public void setData(GuestSeekPlan data) { 
		// A null plan is skipped, leaving whatever the layout last showed.
		if (null != data) {
			mShowGuestLayout.setData(data);
		}
	}

	public void setOnCreateCouponClickListener(OnClickListener onClickListener) {
		// Replaces any earlier listener; the view itself adds no click handling.
		mCreateCouponBtn.setOnClickListener(onClickListener);
	}
}
