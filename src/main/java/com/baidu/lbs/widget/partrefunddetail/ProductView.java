/*
 * A vertical list of read-only ProductItemView rows for the partial-refund detail screen.
 * setProducts replaces the list and rebuilds every row, with spacing between rows.
 */
package com.baidu.lbs.widget.partrefunddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;

import java.util.List;

public class ProductView extends LinearLayout {

    private Context mContext;
    private List<PartRefundProduct> mProducts;

    public ProductView(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private void refresh() {
        // Always clears the old rows first, so a null or empty list leaves the container empty.
        removeAllViews();
        if (mProducts == null || mProducts.size() == 0)
            return;
        for (int i = 0; i < mProducts.size(); i++) {
            PartRefundProduct product = mProducts.get(i);
            ProductItemView itemView = new ProductItemView(mContext);
            itemView.setPartRefundProduct(product);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // A 17dp gap goes below each row except the last, so the list ends with no trailing
            // space.
            if (i != mProducts.size() - 1)
                lp.bottomMargin = Util.dip2px(mContext, 17);
            addView(itemView, lp);
        }
    }

    public void setProducts(List<PartRefundProduct> products) {
        mProducts = products;
        refresh();
    }
}
