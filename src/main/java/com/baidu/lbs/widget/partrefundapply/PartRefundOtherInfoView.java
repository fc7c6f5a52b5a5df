package com.baidu.lbs.widget.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.PartRefundInfo;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;

/**
 * Lists the box, discount and delivery refund amounts. Each row is shown only when its amount
 * parses above zero.
 */
public class PartRefundOtherInfoView extends LinearLayout {

    private Context mContext;
    private View mBoxWrapper;
    private TextView mBoxPrice;
    private View mDiscountWrapper;
    private TextView mDiscountPrice;
    private View mDeliveryWrapper;
    private TextView mDeliveryPrice;
    private PartRefundInfo mPartRefundInfo;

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

    private void init() {
        setOrientation(VERTICAL);
        final View rootView = View.inflate(mContext, R.layout.part_refund_other_info, this);
        mBoxWrapper = rootView.findViewById(R.id.box_wrapper);
        mBoxPrice = (TextView) rootView.findViewById(R.id.box_price);
        mDiscountWrapper = rootView.findViewById(R.id.discount_wrapper);
        mDiscountPrice = (TextView) rootView.findViewById(R.id.discount_price);
        mDeliveryWrapper = rootView.findViewById(R.id.delivery_wrapper);
        mDeliveryPrice = (TextView) rootView.findViewById(R.id.delivery_price);
    }

    private void refresh() {
        // With null info, all rows keep their previous visibility and text.
        if (mPartRefundInfo == null) {
            return;
        }
        // The parsed value only decides visibility. The row shows the raw string, e.g. "2.50"
        // displays as "￥2.50".
        if (TypeUtil.parseFloat(mPartRefundInfo.refund_box_price) > 0) {
            Util.showView(mBoxWrapper);
            mBoxPrice.setText("￥" + mPartRefundInfo.refund_box_price);
        } else {
            Util.hideView(mBoxWrapper);
        }
        if (TypeUtil.parseFloat(mPartRefundInfo.refund_discount_price) > 0) {
            Util.showView(mDiscountWrapper);
            // The discount is shown with a leading minus, e.g. "3" displays as "-￥3".
            mDiscountPrice.setText("-￥" + mPartRefundInfo.refund_discount_price);
        } else {
            Util.hideView(mDiscountWrapper);
        }
        if (TypeUtil.parseFloat(mPartRefundInfo.refund_send_price) > 0) {
            Util.showView(mDeliveryWrapper);
            mDeliveryPrice.setText("￥" + mPartRefundInfo.refund_send_price);
        } else {
            Util.hideView(mDeliveryWrapper);
        }
    }

    public void setPartRefundInfo(PartRefundInfo info) {
        mPartRefundInfo = info;
        refresh();
    }
}
