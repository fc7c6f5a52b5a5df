/*
 * Shows a user's partial refund: packaging fee, refunded amount and the list of refunded products.
 * Both constructors inflate a layout into this view and look up its children once. setData later
 * stores a RefundDetail, and initData copies its fields into those children and passes the product
 * list on to OrderUserPartRefundDetailDishView. setData depends on construction having run init,
 * because initData writes to the views found there.
 */
package com.baidu.lbs.commercialism.order_detail.partrefund.userpartrefund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderUserPartRefundDetailView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    private OrderUserPartRefundDetailDishView dishView;
    private TextView tvBoxPrice;
    private TextView tvRule;
    private TextView tvRefundPrice;

    private OrderInfo.PartRefundInfo.RefundDetail detail;

    public OrderUserPartRefundDetailView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderUserPartRefundDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2102, new Class[0], Void.TYPE);
        } else {
            // Passing this as root attaches the inflated content as children, so v.findViewById
            // searches this view. The layout must hold these four ids with these types for the
            // casts and later calls to work.
            View v = View.inflate(mContext, R.layout.order_user_part_refund_detail_view, this);
            dishView = (OrderUserPartRefundDetailDishView) v.findViewById(R.id.lv_dish);
            tvBoxPrice = (TextView) v.findViewById(R.id.tv_box_price);
            tvRule = (TextView) v.findViewById(R.id.tv_charge_rule);
            tvRefundPrice = (TextView) v.findViewById(R.id.tv_refund);
        }
    }

    public void setData(OrderInfo.PartRefundInfo.RefundDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 2101, new Class[]{OrderInfo.PartRefundInfo.RefundDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 2101, new Class[]{OrderInfo.PartRefundInfo.RefundDetail.class}, Void.TYPE);
        } else {
            this.detail = detail;
            initData();
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2103, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2103, new Class[0], Void.TYPE);
        } else {
            // A null detail leaves whatever was shown before unchanged.
            if (detail != null) {
                // The box price is inserted as-is through %s, with no number formatting, so "2.5"
                // appears exactly as 2.5 inside the label.
                tvBoxPrice.setText(String.format("含包装费%s元", detail.refund_box_price));
                tvRefundPrice.setText(detail.refund_discount_price);
                tvRule.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The dish view appends one row per product and adds nothing for a null or empty
                // list.
                dishView.setData(detail.refund_products);
            }
        }
    }
}
