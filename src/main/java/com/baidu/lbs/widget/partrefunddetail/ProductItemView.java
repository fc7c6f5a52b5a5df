/*
 * A read-only product row in the partial-refund detail screen, showing name, count and the price
 * after dish discount. setPartRefundProduct stores the product and refresh copies its fields into
 * the inflated text views.
 */
package com.baidu.lbs.widget.partrefunddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.PartRefundProduct;

public class ProductItemView extends LinearLayout {

    private Context mContext;
    private PartRefundProduct mProduct;

    private TextView mName;
    private TextView mCount;
    private TextView mPrice;

    public ProductItemView(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        View v = View.inflate(mContext, R.layout.part_refund_apply_product_item, this);
        mName = (TextView) v.findViewById(R.id.product_tv_name);
        mCount = (TextView) v.findViewById(R.id.product_tv_num);
        mPrice = (TextView) v.findViewById(R.id.product_tv_price);
    }

    /**
     * A null product leaves the current text in place instead of clearing it.
     */
    private void refresh() {
        if (mProduct != null) {
            mName.setText(mProduct.name);
            mCount.setText(mProduct.number);
            // The price text is the discounted price field, not the original price.
            mPrice.setText(mProduct.price_after_dish_discount);
        }
    }

    /**
     * May be called repeatedly on the same row to show another product.
     */
    public void setPartRefundProduct(PartRefundProduct product) {
        mProduct = product;
        refresh();
    }
}
