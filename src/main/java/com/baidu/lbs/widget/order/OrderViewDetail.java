/*
 * Order detail page that inflates one layout of section views and feeds them all from a single
 * OrderInfo. setOrderInfo stores the order and calls refresh. refresh passes the raw order to the
 * customer, info, rider, crowd-sourcing and cancel-flow sections, and the result of
 * getNewOrderInfo to the product and price sections. It then updates the pay badge, the shop name,
 * the delay, expired and invalid banners, the arrival time and the partial-refund block.
 * setRefundLeftTime goes straight to the refund view, apart from refresh.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.util.Util;

public class OrderViewDetail extends RelativeLayout {

	private Context mContext;
	/**
	 * Last order passed in; refresh does nothing while this is null.
	 */
	private OrderInfo mOrderInfo;
	private OrderUserInfoView mUserInfoView;
	private OrderInfoView mInfoView;
	private OrderProductView mProductView;
	private OrderTotalView mTotalView;
	private OrderCrowdSourcingView mCrowdSourcingView;
	private OrderProductSubtotalView mProductSubtotalView;
	private OrderDishBoxView mDishBoxView;
	private OrderOtherDiscountView mOrderOtherDiscountView;
	private OrderCommissionView mOrderCommissionView;
	private OrderDeliveryPaymentView mOrderDeliveryPaymentView;
	private OrderFreeGiftsView mOrderFreeGiftsView;
	private OrderCancelFeedFlowView mOrderCancelFeedFlowView;
	public OrderViewDetail(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public OrderViewDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	private ImageView mPayDisplay;
	//顶部的商家信息
	private TextView mStatusShop;
	//部分退单展示位置
	private OrderRefundView mOrderRefundView;
	//延迟送达告警
	private View mRiderDelayWrapperView;
	private TextView mRiderDelayView;
	private View mRiderDelayLine;
	//预订单过期状态
	private View mOrderExpiredWrapper;
	private TextView mOrderExpired;
	//无效单展示
	private View mOrderInvalidWrapper;
	private TextView mOrderInvalid;
	
	private OrderRiderView mRiderView;
	
	//顶部的送餐时间展示
	private View mSendMealTimeWrapperView;
	private TextView mSendMealTimeView;

	private void init() {
		View v = View.inflate(mContext, R.layout.order_detail_view, this);
		
		mStatusShop = (TextView) v.findViewById(R.id.status_shop);
		mUserInfoView = (OrderUserInfoView) v.findViewById(R.id.user_info);
		mInfoView = (OrderInfoView) v.findViewById(R.id.order_info);
		mRiderView = (OrderRiderView) v.findViewById(R.id.order_rider);
		mCrowdSourcingView = (OrderCrowdSourcingView)v.findViewById(R.id.order_crowd_sourcing_delivery);
		mProductView = (OrderProductView) v.findViewById(R.id.order_product);
		mProductSubtotalView = (OrderProductSubtotalView) v.findViewById(R.id.order_product_subtotal);
		mDishBoxView = (OrderDishBoxView) v.findViewById(R.id.order_dish_box);
		mOrderOtherDiscountView = (OrderOtherDiscountView) v.findViewById(R.id.order_other_discount);
		mOrderCommissionView = (OrderCommissionView) v.findViewById(R.id.order_commission);
		mOrderDeliveryPaymentView = (OrderDeliveryPaymentView) v.findViewById(R.id.order_delivery_payment);
		mOrderFreeGiftsView = (OrderFreeGiftsView) v.findViewById(R.id.order_free_gifts);
		mTotalView = (OrderTotalView) v.findViewById(R.id.order_total);
		mPayDisplay = (ImageView) v.findViewById(R.id.orderdetail_pay_display);
		mSendMealTimeWrapperView = v.findViewById(R.id.send_meal_arriving_wrapper);
		mSendMealTimeView = (TextView) v.findViewById(R.id.send_meal_arriving_time);
		mOrderCancelFeedFlowView = (OrderCancelFeedFlowView) v.findViewById(R.id.order_order_cancel_feedflow);
		
		// 延迟送达告警和预订单过期提醒
		mRiderDelayWrapperView = v.findViewById(R.id.rider_delay_wrapper);
		// The delay text is found by the generic content id, so findViewById returns the first
		// view with that id in the inflated tree.
		mRiderDelayView = (TextView) v.findViewById(R.id.content);
		mRiderDelayLine = v.findViewById(R.id.space_line);	
		mOrderExpiredWrapper = v.findViewById(R.id.order_reserve_expired_wrapper);
		mOrderExpired = (TextView) v.findViewById(R.id.content_order_reserve);
		mOrderInvalidWrapper = v.findViewById(R.id.order_invalid_wrapper);
		mOrderInvalid = (TextView) v.findViewById(R.id.order_invalid_desc);
		
		mOrderRefundView = (OrderRefundView) v.findViewById(R.id.order_refund_view);
	}
	
	private void refresh() {
		if (null == mOrderInfo) {
			return;
		}
		// The cancel-flow section gets the order before the other sections.
		mOrderCancelFeedFlowView.setOrderInfo(mOrderInfo);
		
		mUserInfoView.setOrderInfo(mOrderInfo);
		mInfoView.setOrderInfo(mOrderInfo);
		mRiderView.setOrderInfo(mOrderInfo);
		mCrowdSourcingView.setOrderInfo(mOrderInfo);
		// getNewOrderInfo is called again for each section that takes its result, not once for
		// all.
		mProductView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mProductSubtotalView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mDishBoxView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mOrderOtherDiscountView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mOrderCommissionView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mOrderDeliveryPaymentView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mTotalView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		mOrderFreeGiftsView.setOrderInfo(mOrderInfo.getNewOrderInfo());
		// The pay badge shows only when order_basic is present and logistics_id is
		// 0: closed icon when pay_display > 0, open icon otherwise.
		if(mOrderInfo.order_basic != null && mOrderInfo.order_basic.logistics_id == 0){
		if(mOrderInfo.order_basic.pay_display > 0 ){
			mPayDisplay.setImageResource(R.drawable.orderdetial_paydisplay_closed);
		} else{
			mPayDisplay.setImageResource(R.drawable.orderdetial_paydisplay_open);
		}
		Util.showView(mPayDisplay);
		} else{
			Util.hideView(mPayDisplay);
		}
		refreshShopStatus();
		refreshWrapperView();
		refreshSendMealTimeView();
		refreshRefundView();
	}
	
	private void refreshRefundView() {
		// The refund block shows only when part_refund_info is present; setData gets the order
		// with false as its second argument.
		if (mOrderInfo != null && mOrderInfo.part_refund_info != null) {
			Util.showView(mOrderRefundView);
			mOrderRefundView.setData(mOrderInfo, false);
		} else {
			Util.hideView(mOrderRefundView);
		}
	}

	/**
	 *     预计送达
	 */
	private void refreshSendMealTimeView() {
		if (mOrderInfo != null && mOrderInfo.order_basic != null) {
			String leastString = mContext.getResources().getString(
					R.string.orderlist_item_moreinfo_send_table_arriving_time);
			try {
				// send_meal_time is read as seconds and multiplied by 1000 for milliseconds before
				// formatting, so "1500000000" becomes 1500000000000 ms. If parsing throws on null,
				// empty or non-numeric text, the exception is caught and the unformatted template
				// string is set.
				leastString = String.format(leastString,
						Util.msTime2HMColon(Long.parseLong(mOrderInfo.order_basic.send_meal_time) * 1000));
			} catch (Exception e) {
				e.printStackTrace();
			}
			mSendMealTimeView.setText(leastString);
			// 送达时间为空时隐藏展示
			if (TextUtils.isEmpty(mOrderInfo.order_basic.send_meal_time)) {
				Util.hideView(mSendMealTimeWrapperView);
			} else {
				Util.showView(mSendMealTimeWrapperView);
			}
		}
	}
	
	private void refreshShopStatus() {
	    if (mOrderInfo == null || mOrderInfo.order_basic == null) {
	        return;
	    }
		// The shop name appears only when the logged-in shop from LoginManager is a supplier;
		// otherwise the header is hidden.
		ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
		if (shopInfo != null && shopInfo.is_supplier) {
			Util.showView(mStatusShop);
			mStatusShop.setText(mOrderInfo.order_basic.shop_name);
		} else {
			Util.hideView(mStatusShop);
		}
	}
	
	private void refreshWrapperView() {
		if (mOrderInfo != null && mOrderInfo.order_basic != null) {
			mRiderDelayView.setText(mOrderInfo.order_basic.delivery_delay_time);
			mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
			// The invalid text is the resource prefix, then cancel_reason, then "-" and the
			// explanation when present, then the responsible-party suffix.
			StringBuffer invalidReason = new StringBuffer();
			invalidReason.append(mContext.getResources().getString(R.string.order_invalid_desc));
			invalidReason.append(mOrderInfo.order_basic.cancel_reason);
			if (!TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason_explain)) {
			    invalidReason.append("-");
			    invalidReason.append(mOrderInfo.order_basic.cancel_reason_explain);
			}
			invalidReason.append("；损失承担方：").append(mOrderInfo.order_basic.responsible_party);
			mOrderInvalid.setText(invalidReason.toString());
			// Each banner's Util.hideView flag is whether its own text is empty; the invalid
			// banner depends only on cancel_reason.
			Util.hideView(mRiderDelayWrapperView, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
			Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
			Util.hideView(mOrderInvalidWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));
			// 都不为空
			if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time) && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
				Util.hideView(mRiderDelayLine);
			// 骑手告警不为空，预定单告警为空: 仍然显示 
			} else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
				Util.showView(mRiderDelayLine);
			}
		}
	}
	
	public void setOrderInfo(OrderInfo info) {
		// Replaces the stored order and rebuilds every section from it.
		this.mOrderInfo = info;
		refresh();
	}
	
	/**
	 * Refreshes only the refund view's remaining time and does not re-read the order.
	 */
	public void setRefundLeftTime(){
		mOrderRefundView.setLeftTime();
	}

}
