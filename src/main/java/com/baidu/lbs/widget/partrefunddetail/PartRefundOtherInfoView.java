/*
 * A summary block for a partial refund: item count, goods total and refund total, plus optional
 * packing-box, discount and delivery rows. setRefundDetail stores the detail and refresh fills the
 * fields, showing each optional row only when its parsed amount is above zero. Tapping the
 * refund-rule link opens a web page with the rule text.
 */
package com.baidu.lbs.widget.partrefunddetail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;

public class PartRefundOtherInfoView extends LinearLayout {

    private OrderInfo.PartRefundInfo.RefundDetail mRefundDetail;
    private Context mContext;

    public PartRefundOtherInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PartRefundOtherInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * The view fields are declared further down, but their references are set here;
     * mOnClickListener is a field initializer, so it runs before the constructor body and is
     * non-null when it is attached below.
     */
    private void init() {
        setOrientation(VERTICAL);
        View v = View.inflate(mContext, R.layout.part_refund_detail_other_info_view, this);
        mProductCount = (TextView) v.findViewById(R.id.part_refund_detail_product_count);
        mProductTotal = (TextView) v.findViewById(R.id.part_refund_detail_product_price);
        mRefundTotal = (TextView) v.findViewById(R.id.part_refund_detail_product_refund_price);
        mRefundRule = v.findViewById(R.id.part_refund_rule);
        mRefundRule.setOnClickListener(mOnClickListener);

        mBoxWrapper = v.findViewById(R.id.part_refund_detail_product_box_price_wrapper);
        mBoxPrice = (TextView) v.findViewById(R.id.part_refund_detail_product_box_price);
        mDiscountWrapper = v.findViewById(R.id.product_family_discount_layout);
        mDiscountPrice = (TextView) v.findViewById(R.id.part_refund_detail_product_discount_price_value);
        mDeliveryWrapper = v.findViewById(R.id.part_refund_detail_product_delivery_price_wrapper);
        mDeliveryPrice = (TextView) v.findViewById(R.id.part_refund_detail_product_delivery_price_value);
    }

    private TextView mProductCount;
    private TextView mProductTotal;
    private TextView mRefundTotal;
    View mRefundRule;

    private View mBoxWrapper;
    private TextView mBoxPrice;

    private View mDiscountWrapper;
    private TextView mDiscountPrice;

    private View mDeliveryWrapper;
    private TextView mDeliveryPrice;

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mRefundRule) {
                startComWebActivity();
            }
        }
    };

    private void refresh() {
        // A null detail leaves whatever text was shown before.
        if (mRefundDetail != null) {
            mProductCount.setText(mRefundDetail.refund_total_num);
            mProductTotal.setText(mRefundDetail.total_refund_price_after_dish_discount);
            mRefundTotal.setText(mRefundDetail.refund_price);

            // Amounts are strings parsed to float; for example, "0.00" or "0" hides the box row,
            // and "1.5" shows it with the raw string.
            if (TypeUtil.parseFloat(mRefundDetail.refund_box_price) > 0) {
                Util.showView(mBoxWrapper);
                mBoxPrice.setText(mRefundDetail.refund_box_price);
            } else {
                Util.hideView(mBoxWrapper);
            }

            if (TypeUtil.parseFloat(mRefundDetail.refund_discount_price) > 0) {
                Util.showView(mDiscountWrapper);
                // The discount is shown with a leading minus sign added here, so the server value
                // is expected to be positive.
                mDiscountPrice.setText("-" + mRefundDetail.refund_discount_price);
            } else {
                Util.hideView(mDiscountWrapper);
            }

            // The delivery row follows the same show-when-positive rule as the box and discount
            // rows.
            if (TypeUtil.parseFloat(mRefundDetail.refund_send_price) > 0) {
                Util.showView(mDeliveryWrapper);
                mDeliveryPrice.setText(mRefundDetail.refund_send_price);
        } else {
            Util.hideView(mDeliveryWrapper);
        }
        }
    }
	 /**
	  * Opens BaseBridgeWebActivity with the title and the rule URL under the extras "key_title"
	  * and "key_url". FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
	  * Activity.
	  */
	 final void startComWebActivity() {
         String title = this.getResources().getString(R.string.part_refund_rule);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", NetInterface.getWEB_URL_PART_REFUND_RULE());
        intent.setClass(mContext, BaseBridgeWebActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * Each call replaces the detail and redraws right away.
     */
    public void setRefundDetail(OrderInfo.PartRefundInfo.RefundDetail d) {
        mRefundDetail = d;
        refresh();
    }
}
