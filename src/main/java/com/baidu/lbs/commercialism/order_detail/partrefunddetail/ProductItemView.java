/*
 * Shows one refunded-product row in the part-refund detail, with its name, count and price after
 * dish discount. setPartRefundProduct stores the product, and refresh copies those three fields
 * into the labels that init inflated. A null product leaves the previous text in place. Unlike the
 * apply-screen row, this row has no buttons and no listener.
 */
package com.baidu.lbs.commercialism.order_detail.partrefunddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.PartRefundProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    private TextView mName;

    private TextView mCount;

    private TextView mPrice;

    private PartRefundProduct mProduct;

    public ProductItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2195, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2195, new Class[0], Void.TYPE);
            return;
        }

        setOrientation(HORIZONTAL);
        // The layout is inflated with this view as its root, so the lookups below search this
        // row's own children.
        View view = View.inflate(mContext, R.layout.view_part_refund_details_product_item, this);

        mName = (TextView) view.findViewById(R.id.tv_name);
        mCount = (TextView) view.findViewById(R.id.tv_number);
        mPrice = (TextView) view.findViewById(R.id.tv_price);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2196, new Class[0], Void.TYPE);
            return;
        }
        if (mProduct != null) {
            mName.setText(mProduct.name);
            mCount.setText(mProduct.number);
            // Values are set exactly as given. No parsing, unit or currency is added here.
            mPrice.setText(mProduct.price_after_dish_discount);
        }
    }

    public void setPartRefundProduct(PartRefundProduct product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, 2194, new Class[]{PartRefundProduct.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, 2194, new Class[]{PartRefundProduct.class}, Void.TYPE);
            return;
        }
        mProduct = product;
        refresh();
    }
}
