/*
 * Lays out one ProductItemView per product in a vertical column and reuses the rows across calls.
 * setProduct first grows the row cache to at least the product count, then binds the first N rows
 * and hides the rest. Rows are never removed, so the cache only grows.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * to display products
 */
public class ProductView extends LinearLayout {
    private Context mContext = null;

    private List<Product> mProducts;
    /**
     * The order of this cache matches the child order, because each row is added to both at the
     * same moment.
     */
    private List<ProductItemView> mCacheView = new ArrayList<ProductItemView>();

    private int mBagCount;

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

    }

    private void refresh() {
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    private void refreshCacheViewContent() {
        // A null or empty list hides every row from the previous list.
        if (mProducts == null || mProducts.isEmpty()) {
            for (ProductItemView view : mCacheView) {
                Util.hideView(view);
            }
            return;
        }
        for (int i = 0; i < mCacheView.size(); i++) {
            ProductItemView view = mCacheView.get(i);
            if (i < mProducts.size()) {
                // Every row receives the same bag count, which decides whether its cart tag shows.
                view.setProduct(mProducts.get(i), mBagCount);
                Util.showView(view);
            } else {
                Util.hideView(view);
            }
        }
    }

    private void refreshCacheViewCount() {
        if (mProducts == null || mProducts.isEmpty()) {
            return;
        }
        // A single params instance is shared by all rows added in this call.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // For example, 3 cached rows and 5 products give cnt 2, so two rows are added. With 2
        // products cnt is negative, the loop does not run, and the extra row is hidden later.
        int cnt = mProducts.size() - mCacheView.size();
        for (int i = 0; i < cnt; i++) {
            ProductItemView view = new ProductItemView(mContext);
            mCacheView.add(view);
            addView(view, params);
        }
    }

    public void setProduct(List<Product> products, int bagCount) {
        mProducts = products;
        mBagCount = bagCount;

        refresh();
    }
}
