/*
 * Stacks a product's main line above one line for each of its sub-items. init adds the
 * ProductNameMainView as the first child, so every sub view added later sits below it. setProduct
 * stores the product and bag count, and refresh first grows a pool of ProductNameSubView rows to
 * the sub-item count, then binds or hides each row. Like the order description list, the pool only
 * grows, and shorter sub-item arrays reuse its first rows.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.ProductSubItem;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ProductNameView extends LinearLayout {

    private Context mContext;

    private Product mProduct;

    /**
     * Vertical gap in pixels applied as the top margin of every sub view.
     */
    private int mIntervalV;

    /**
     * Passed through unchanged to the main view's setProduct.
     */
    private int mBagCount;

    private ProductNameMainView mMainView;

    private List<ProductNameSubView> mCacheSubView = new ArrayList<ProductNameSubView>();

    public ProductNameView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        mIntervalV = mContext.getResources().getDimensionPixelSize(R.dimen.product_name_interval_v);

        mMainView = new ProductNameMainView(mContext);
        addView(mMainView);
    }

    /**
     * The count step must come first so that each sub-item has a pooled view when the content loop
     * runs.
     */
    private void refresh() {
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    private void refreshCacheViewContent() {
        // A null product skips everything, leaving the main view and all sub views showing their
        // earlier content.
        if (mProduct != null) {
            mMainView.setProduct(mProduct, mBagCount);

            ProductSubItem[] productSubItems = mProduct.getProductSubItems();
            int length = 0;
            // A null sub-item array counts as zero, so every cached sub view gets a null item and
            // is hidden.
            if (productSubItems != null) {
                length = productSubItems.length;
            }

            for (int i = 0; i < mCacheSubView.size(); i++) {
                ProductNameSubView view = mCacheSubView.get(i);
                if (i < length) {
                    // The array is fetched again here, separately from refreshCacheViewCount. Both
                    // calls must return arrays of the same length, or some sub-items would have no
                    // pooled view.
                    ProductSubItem item = productSubItems[i];
                    view.setProductSubItem(item);

                    Util.showView(view);
                } else {
                    view.setProductSubItem(null);
                    Util.hideView(view);
                }
            }
        }
    }

    /**
     * Adds only the shortfall. For example, 4 sub-items with 1 pooled view adds three rows, while
     * 2 sub-items with 3 pooled views adds none. A null array adds nothing.
     */
    private void refreshCacheViewCount() {
        if (mProduct != null) {
            ProductSubItem[] productSubItems = mProduct.getProductSubItems();
            if (productSubItems != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // All rows added in this call share one params object, so each gets the same full
                // width and top gap.
                params.topMargin = mIntervalV;

                int count = productSubItems.length - mCacheSubView.size();
                for (int i = 0; i < count; i++) {
                    ProductNameSubView view = new ProductNameSubView(mContext);

                    mCacheSubView.add(view);
                    addView(view, params);
                }
            }
        }
    }

    public void setProduct(Product product, int cartBagNum) {
        mProduct = product;
        mBagCount = cartBagNum;
        refresh();
    }
}
