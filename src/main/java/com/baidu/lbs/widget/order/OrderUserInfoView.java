/*
 * Shows the customer block of an order: name, address with a map and distance entry, phone,
 * optional purchaser phone, meal number, city-delivery icon, order labels and a triangle
 * order-type badge that is built in code. setOrderInfo stores the order and calls refresh, which
 * fills every field and shows or hides each optional part. refresh also registers a one-shot
 * pre-draw listener that places the map entry after the last address line if there is room, or
 * below the address if not. The click handlers read the same stored order, so they depend on
 * setOrderInfo having been called first.
 */
package com.baidu.lbs.widget.order;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.OrderMapActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.dialog.CallUpDialog2;
import com.baidu.lbs.dialog.ComDialogUtil;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class OrderUserInfoView extends RelativeLayout {
	
	Context mContext;
	private TextView mUserName;
	TextView mUserAddr;
	LinearLayout mLocateDistance;
	TextView mDistance;
	private TextView mUserPhone;
	private TextView mUserOrderNum;
	private RelativeLayout mPayerInfo;
	private TextView mPayerPhone;
	private View mUserNameTitle;
	private View mMealNumDivider;
	/**
	 * A new dialog replaces this one on each showCallUpPhonePopWindow call.
	 */
	private CallUpDialog2 mCallUpDialog;
	private OrderTriangleView mTriangleView;
	private OrderLabelView mLabel;
	private ImageView mCityDelivery;
	/**
	 * Shared by refresh and both click listeners; it stays null until setOrderInfo runs.
	 */
	OrderInfo mOrderInfo;
	
	public OrderUserInfoView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}
	
	public OrderUserInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	private void init() {
		// Passing this as the root attaches the inflated children directly to this RelativeLayout.
		View v = View.inflate(mContext, R.layout.order_userinfo_view, this);
		mUserNameTitle = v.findViewById(R.id.user_name_title);
		mUserName = (TextView) v.findViewById(R.id.user_name);
		mUserAddr = (TextView) v.findViewById(R.id.user_addr);
		mLocateDistance = (LinearLayout) v.findViewById(R.id.map_index_wrapper);
		// The distance text is looked up inside the map wrapper, so it moves with the wrapper when
		// refresh repositions it.
		mDistance = (TextView) mLocateDistance.findViewById(R.id.distance);
		mUserPhone = (TextView) v.findViewById(R.id.user_phone);
		mPayerInfo = (RelativeLayout) v.findViewById(R.id.pay_user_info);
		mPayerPhone = (TextView) v.findViewById(R.id.pay_user_phone);
		mMealNumDivider = v.findViewById(R.id.meal_number_divider);
		mUserOrderNum = (TextView) v.findViewById(R.id.user_orde_num);
		mLabel = (OrderLabelView)v.findViewById(R.id.order_label);
		mCityDelivery = (ImageView)v.findViewById(R.id.city_delivery);
		
		// Only the user phone gets its listener here; the purchaser phone gets one in refresh, and
		// only when that number is present.
		mUserPhone.setOnClickListener(mOnClickListener);
		
		//设置状态标签的字号大小
		int textSize = mContext.getResources().getDimensionPixelSize(R.dimen.order_triangle_text_size);
		// The badge is added after inflation, so it is the last child and RelativeLayout draws it
		// over the earlier ones, pinned right with a 10dp right margin.
		mTriangleView = new OrderTriangleView(mContext);
		mTriangleView.setTextColor(0xffffffff);
		mTriangleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		mTriangleView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams rp_triangle = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rp_triangle.setMargins(0, 0, Util.dip2px(mContext, 10), 0);
		rp_triangle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(mTriangleView, rp_triangle);
		
		mLocateDistance.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The context is cast to Activity, so this view must sit in an Activity; the third
				// argument is true when logistics_id is nonzero.
				OrderMapActivity.startOrderMapActivity((Activity)mContext, true, mOrderInfo.order_basic.logistics_id != 0, mOrderInfo.order_basic);
				StatService.onEvent(mContext, "order_detail", "详情页用户地图入口点击");
			}
		});
	}
	
	private OnClickListener mOnClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.user_phone:
				// When is_privacy_hide is 1, a call-failure dialog replaces the call dialog and no
				// stat event is logged.
				if(1 == mOrderInfo.order_basic.is_privacy_hide){
					ComDialogUtil.showCallFailDialog(mContext);
					return;
				}
				showCallUpPhonePopWindow(mOrderInfo.order_basic.user_real_name, "",
						mOrderInfo.order_basic.sex, mOrderInfo.order_basic.user_phone, 0);
				StatService.onEvent(mContext, "order_detail", "详情页拨打用户电话");
				break;
			case R.id.pay_user_phone:
				if(1 == mOrderInfo.order_basic.is_privacy_hide){
					ComDialogUtil.showCallFailDialog(mContext);
					return;
				}
				// Purchaser calls pass only the number and type 2; user calls pass name and sex
				// with type 0.
				showCallUpPhonePopWindow("", "", "", mOrderInfo.order_basic.purchaser_phone, 2);
				StatService.onEvent(mContext, "order_detail", "详情页拨打订购人电话");
				break;

			default:
				break;
			}
		}
	};
	
	//刷新页面
	private void refresh() {
		if (null == mOrderInfo||mOrderInfo.order_basic==null) {
			return;
		}
		refreshTriangleView();
		mUserName.setText(mOrderInfo.order_basic.user_real_name);
		// The listener is added before the address text is set, so it runs on the next draw after
		// the new text has been laid out.
		final ViewTreeObserver observer = mUserAddr.getViewTreeObserver();
		observer.addOnPreDrawListener(new OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				if (observer.isAlive()) {
					// Removing itself first makes the placement run once per refresh rather than
					// on every frame.
					observer.removeOnPreDrawListener(this);
				}
				int lineCount = mUserAddr.getLineCount();
				int offset = 0;
				Layout layout = mUserAddr.getLayout();
				if (layout != null) {
					// Start offset of the last wrapped line; with no layout yet, offset stays 0
					// and the whole address is measured.
					offset = layout.getLineStart(lineCount - 1);
				}
				float currentWidth = mUserAddr.getPaint().measureText(
						mOrderInfo.order_basic.user_address.substring(offset));
				currentWidth += 10;
				WindowManager wm = ((Activity) mContext).getWindowManager();
				DisplayMetrics metrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metrics);
				// Screen width minus the last line's width plus 10px. For example, on a 1080px
				// screen a 700px last line gives 710 and leaves 370px, about 123dp at density 3,
				// so the entry goes beside the text. A 900px line leaves 170px, about 57dp, so it
				// drops below.
				float lastWidth = metrics.widthPixels - currentWidth;
				// The 90dp minimum width matches the 90dp threshold below, so a wrapper placed
				// beside the text fits in the space measured.
				mLocateDistance.setMinimumWidth(Util.dip2px(mContext, 90));
				
				if (Util.px2dip(mContext, lastWidth) < 90) {
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp1.leftMargin = 0;
					lp1.addRule(RelativeLayout.BELOW, R.id.user_addr);
					mLocateDistance.setLayoutParams(lp1);
					mLocateDistance.setVisibility(View.VISIBLE);
				} else {
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// The left margin equals the measured last-line width, which puts the entry
					// just after the text on the address's bottom line.
					lp1.leftMargin = (int) currentWidth;
					lp1.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.user_addr);
					mLocateDistance.setLayoutParams(lp1);
					mLocateDistance.setVisibility(View.VISIBLE);
				}
				mDistance.setText(mOrderInfo.order_basic.distance);
				// Returning true lets this frame draw with the new layout params.
				return true;
			}
		});
		
		mUserAddr.setText(mOrderInfo.order_basic.user_address);
		mUserPhone.setText(mOrderInfo.order_basic.user_phone);
		// A purchaser phone shows both the payer row and the name title; without one, both are
		// hidden.
		if(!TextUtils.isEmpty(mOrderInfo.order_basic.purchaser_phone)){
			mPayerPhone.setText(mOrderInfo.order_basic.purchaser_phone);
			Util.showView(mPayerInfo);
			Util.showView(mUserNameTitle);
			mPayerPhone.setOnClickListener(mOnClickListener);
		} else {
			Util.hideView(mPayerInfo);
			Util.hideView(mUserNameTitle);
		}
		
		if(!TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)){
			Util.showView(mUserOrderNum);
			Util.showView(mMealNumDivider);
			mUserOrderNum.setText(mOrderInfo.order_basic.user_order_num_str);
			
		} else {
			Util.hideView(mUserOrderNum);
			Util.hideView(mMealNumDivider);
		}
		
		if(mOrderInfo.order_basic.is_city_delivery == 1){
			Util.showView(mCityDelivery);
		} else{
			Util.hideView(mCityDelivery);
		}
		refreshOrderLabel();
	}
	
	private void refreshOrderLabel(){
		// A null or zero-length label array hides the label view.
		if(mOrderInfo.order_basic.mobile_order_label == null || mOrderInfo.order_basic.mobile_order_label.length == 0){
			Util.hideView(mLabel);
			return;
		}
		Util.showView(mLabel);
		mLabel.setLabels(mOrderInfo.order_basic.mobile_order_label);
	}
	
	private boolean refreshTriangleView(){
		if(null==mOrderInfo||mOrderInfo.order_basic==null){
			return false;
		}
			
		OrderType type = mOrderInfo.order_basic.mobile_order_type;
		// The type is passed to the badge before the check, so the badge receives null too before
		// it is hidden.
		mTriangleView.setOrderType(type);
		if (type == null || TextUtils.isEmpty(type.name)) {
			Util.hideView(mTriangleView);
			return false;
		}
		Util.showView(mTriangleView);
		return true;
		}
	
	/**
	 * Does nothing without an order; otherwise builds a dialog on the root view and shows it with
	 * the given values.
	 */
	final void showCallUpPhonePopWindow(String title,String sellerNum,String sex,String num,int type){
		if(null==mOrderInfo||mOrderInfo.order_basic==null){
			return;
		}
		mCallUpDialog = new CallUpDialog2(mContext, getRootView());
		mCallUpDialog.setData(title, sellerNum, sex, num, type);
		mCallUpDialog.show();
	}
	
	public void setOrderInfo(OrderInfo info) {
		this.mOrderInfo = info;
		refresh();
	}
}
