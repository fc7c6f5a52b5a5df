/*
 * Assembles a full order card from an inflated layout of section views plus an icon added in code.
 * setOrderInfo stores the order and refresh passes it to each section, choosing which fee,
 * discount and coupon sections are visible from display_discount, content.box_price and the coupon
 * id. The user info, info, product, total and option sections receive every non-null order;
 * hideOrderOptionView lets a caller hide the option section separately.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.StringUtils;

public class OrderView extends RelativeLayout {

    private Context mContext;
    private OrderInfo mOrderInfo;

    private OrderUserInfoView mUserInfoView;
    private OrderInfoView mInfoView;
    private OrderProductView mProductView;
    private OrderPackageView mPackageView;
    private OrderDeliveryView mDeliveryView;
    private OrderCouponView mCouponView;
    private OrderDiscountView mDiscountView;
    private OrderTotalView mTotalView;
    private OrderOptionView mOptionView;
    
    /**
     * 配送订单标识
     */
    private View mIconView;

    public OrderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order, this);
        mUserInfoView = (OrderUserInfoView) view.findViewById(R.id.order_user_info_view);
        mInfoView = (OrderInfoView) view.findViewById(R.id.order_info_view);
        mProductView = (OrderProductView) view.findViewById(R.id.order_product_view);

        mPackageView = (OrderPackageView) view.findViewById(R.id.order_package_view);
        mDeliveryView = (OrderDeliveryView) view.findViewById(R.id.order_delivery_view);
        mCouponView = (OrderCouponView) view.findViewById(R.id.order_coupon_view);
        mDiscountView = (OrderDiscountView) view.findViewById(R.id.order_discount_view);

        mTotalView = (OrderTotalView) view.findViewById(R.id.order_total_view);
        mOptionView = (OrderOptionView) view.findViewById(R.id.order_option_view);
        
        // The icon is added after inflation, so it is the last child, drawn above the inflated
        // layout at its top-right corner by ALIGN_PARENT_RIGHT.
        mIconView = new ImageView(mContext);
        mIconView.setBackgroundResource(R.drawable.icon_delivery);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        this.addView(mIconView, layoutParams);
    }

    private void refresh() {
        if (mOrderInfo != null) {
            mUserInfoView.setOrderInfo(mOrderInfo);
            mInfoView.setOrderInfo(mOrderInfo);
            mProductView.setOrderInfo(mOrderInfo);

            mTotalView.setOrderInfo(mOrderInfo);
            mOptionView.setOrderInfo(mOrderInfo);
            if (mOrderInfo.display_discount) {
                mIconView.setVisibility(View.VISIBLE);
            } else {
                mIconView.setVisibility(View.INVISIBLE);
            }
            // Fee defaults to 0: a null content or box_price makes Float.valueOf throw, as does
            // non-numeric text, and the catch keeps 0 so the package section is hidden.
            float packagePrice = 0;
            String boxPrice = mOrderInfo.content != null ? mOrderInfo.content.box_price : null;
            try {
                packagePrice = Float.valueOf(boxPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The 0.00001 threshold counts only positive fees as present, e.g. "2.5" shows the
            // section while "0" or "0.00" hides it.
            if (mOrderInfo.content != null && packagePrice > 0.00001) {
                StringUtils.show(mPackageView); //餐盒费
                mPackageView.setOrderInfo(mOrderInfo);
            } else {
                StringUtils.hide(mPackageView);
            }
            // For a delivery order the delivery fee and merchant activity sections are hidden and
            // not refreshed; otherwise both are shown and refreshed.
            if (mOrderInfo.display_discount) {
                StringUtils.hide(mDeliveryView); //配送费
                StringUtils.hide(mDiscountView); //商家活动
            } else {
                StringUtils.show(mDeliveryView); //配送费
                StringUtils.show(mDiscountView); //商家活动
                mDeliveryView.setOrderInfo(mOrderInfo);
                // The discount list is passed only when discount_info exists; otherwise the
                // discount view keeps whatever rows it last held.
                if (mOrderInfo.content != null && mOrderInfo.content.discount_info != null) {
                    mDiscountView.setOrderDiscount(mOrderInfo.content.discount_info.discount_list);
                }
            }

            // The coupon section needs a non-delivery order and a coupon id that
            // StringUtils.isEmpty rejects as empty, a stricter test than OrderCouponView's own
            // null check.
            if (!mOrderInfo.display_discount // 不是配送单
                    && mOrderInfo.content != null && mOrderInfo.content.coupon_info != null
                    && (!StringUtils.isEmpty(mOrderInfo.content.coupon_info.id))) { //有优惠券
                StringUtils.show(mCouponView);
                mCouponView.setOrderInfo(mOrderInfo);
            } else {
                StringUtils.hide(mCouponView);
            }

        }
    }

    /**
     * Only changes visibility; refresh here never calls show on the option section, so it stays
     * hidden across later setOrderInfo calls unless something else shows it.
     */
    public void hideOrderOptionView() {
        StringUtils.hide(mOptionView);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }

}
