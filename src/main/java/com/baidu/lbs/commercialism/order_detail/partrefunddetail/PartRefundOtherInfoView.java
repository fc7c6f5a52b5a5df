/*
 * Shows the summary block of a part-refund detail: the refunded item count, the item total after
 * dish discount and the refund amount, plus optional lines for box fee, discount and delivery fee.
 * setRefundDetail stores the detail, and refresh fills the text, showing each optional line only
 * when its amount parses to more than zero. A tap on the refund-rule label opens
 * BaseBridgeWebActivity with the rule title and its URL.
 */
package com.baidu.lbs.commercialism.order_detail.partrefunddetail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.TypeUtil;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 部分退款详情其它信息
 */
public class PartRefundOtherInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    private TextView mProductCount;

    private TextView mProductTotal;

    private TextView mRefundTotal;

    /**
     * This field is package-private, and the click listener compares the tapped view against it.
     */
    View mRefundRule;

    private View mBoxWrapper;
    private TextView mBoxPrice;

    private View mDiscountWrapper;
    private TextView mDiscountPrice;

    private View mDeliveryWrapper;
    private TextView mDeliveryPrice;

    /**
     * The last detail passed in. With null, refresh leaves every label as it was.
     */
    private OrderInfo.PartRefundInfo.RefundDetail mRefundDetail;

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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2191, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2191, new Class[0], Void.TYPE);
            return;
        }

        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the lookups below find its children. The rule
        // label gets its listener here.
        View view = View.inflate(mContext, R.layout.view_part_refund_details_other_info, this);

        mProductCount = (TextView) view.findViewById(R.id.tv_product_num);
        mProductTotal = (TextView) view.findViewById(R.id.tv_product_ori_price);
        mRefundTotal = (TextView) view.findViewById(R.id.tv_refund_total_price);

        mRefundRule = view.findViewById(R.id.tv_refund_rule);
        mRefundRule.setOnClickListener(mOnClickListener);

        mBoxWrapper = view.findViewById(R.id.ll_box_info);
        mBoxPrice = (TextView) view.findViewById(R.id.tv_box_price);

        mDiscountWrapper = view.findViewById(R.id.ll_discount);
        mDiscountPrice = (TextView) view.findViewById(R.id.tv_discount_price);

        mDeliveryWrapper = view.findViewById(R.id.ll_delivery);
        mDeliveryPrice = (TextView) view.findViewById(R.id.tv_delivery_price);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2192, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2192, new Class[0], Void.TYPE);
            return;
        }
        if (mRefundDetail != null) {
            // These three values are shown exactly as given, with no parsing or formatting.
            mProductCount.setText(mRefundDetail.refund_total_num);
            mProductTotal.setText(mRefundDetail.total_refund_price_after_dish_discount);
            mRefundTotal.setText(mRefundDetail.refund_price);

            // Example: refund_box_price "1.5" shows the box line with "1.5". "0", or any text that
            // TypeUtil.parseFloat does not read as above zero, hides the line.
            if (TypeUtil.parseFloat(mRefundDetail.refund_box_price) > 0) {
                Util.showView(mBoxWrapper);
                mBoxPrice.setText(mRefundDetail.refund_box_price);
            } else {
                Util.hideView(mBoxWrapper);
            }
            if (TypeUtil.parseFloat(mRefundDetail.refund_discount_price) > 0) {
                Util.showView(mDiscountWrapper);
                // The minus sign is added here, so a value of "3" is displayed as "-3".
                mDiscountPrice.setText("-" + mRefundDetail.refund_discount_price);
            } else {
                Util.hideView(mDiscountWrapper);
            }
            if (TypeUtil.parseFloat(mRefundDetail.refund_send_price) > 0) {
                Util.showView(mDeliveryWrapper);
                mDeliveryPrice.setText(mRefundDetail.refund_send_price);
            } else {
                Util.hideView(mDeliveryWrapper);
            }
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2189, new Class[]{View
                    .class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2189, new Class[]{View
                        .class}, Void.TYPE);
                return;
            }

            // Only the rule label is registered with this listener.
            if (v == mRefundRule) {
                startComWebActivity();
            }

        }
    };

    public void setRefundDetail(OrderInfo.PartRefundInfo.RefundDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 2190, new Class[]{OrderInfo.PartRefundInfo.RefundDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 2190, new Class[]{OrderInfo.PartRefundInfo.RefundDetail.class}, Void.TYPE);
            return;
        }

        mRefundDetail = detail;
        refresh();
    }

    /**
     * 跳转退款规则 H5页面
     */
    final void startComWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2193, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2193, new Class[0], Void.TYPE);
            return;
        }

        // FLAG_ACTIVITY_NEW_TASK allows the start to succeed when mContext is not an Activity. The
        // title and URL are passed under the keys key_title and key_url.
        String title = getResources().getString(R.string.part_refund_rule);

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", NetInterface.getWEB_URL_PART_REFUND_RULE());
        intent.setClass(mContext, BaseBridgeWebActivity.class);
        mContext.startActivity(intent);
    }
}
