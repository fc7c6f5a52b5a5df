/*
 * A vertical list of ProductRemainItemView rows, one per product, rebuilt from scratch each time
 * setProducts is called. It hands its listener to every row so that add and minus clicks reach one
 * handler, and it can switch off every row's minus button at once.
 */
package com.baidu.lbs.widget.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;

import java.util.List;

public class ProductRemainView extends LinearLayout {

    private Context mContext;
    private List<PartRefundProduct> mProducts;
    private ProductRemainItemView.ProductChangeListener mListener;

    public ProductRemainView(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductRemainView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private void refresh() {
        // Old rows are always dropped first, so a null or empty list leaves the container empty.
        removeAllViews();
        if (mProducts == null || mProducts.size() == 0)
            return;
        for (int i = 0; i < mProducts.size(); i++) {
            PartRefundProduct product = mProducts.get(i);
            ProductRemainItemView itemView = new ProductRemainItemView(mContext);
            // The listener is copied into each row when the row is built, so setListener must come
            // before setProducts; rows that already exist keep the old listener.
            itemView.setListener(mListener);
            itemView.setPartRefundProduct(product);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Every row except the last gets a 27dp bottom margin as a gap between rows; a
            // single-item list gets no margin.
            if (i != mProducts.size() - 1)
                lp.bottomMargin = Util.dip2px(mContext, 27);
            addView(itemView, lp);
        }
    }

    /**
     * Only ProductRemainItemView children are touched; the effect is undone by any later refresh
     * of a row.
     */
    public void disableAllMinBtn() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof ProductRemainItemView)
                ((ProductRemainItemView) v).disableMinBtn();
        }
    }

    public void setListener(ProductRemainItemView.ProductChangeListener listener) {
        mListener = listener;
    }

    public void setProducts(List<PartRefundProduct> products) {
        mProducts = products;
        refresh();
    }
}
