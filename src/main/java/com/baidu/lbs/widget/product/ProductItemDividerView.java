/*
 * Stacks one ProductItemView above a thin coloured divider line in a vertical layout, with the
 * same top margin before each. The dimensions are loaded before the views are built because the
 * layout params use them. setProduct only forwards its arguments to the inner product view.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.Product;

public class ProductItemDividerView extends LinearLayout {
    private Context mContext;
    private int mDividerColor;
    private int mDividerHeight;
    private int mIntervalV;
    private ProductItemView mProductItemView;

    public ProductItemDividerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductItemDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        initDimen();
        initUI();
    }

    private void initDimen() {
        // All three values must be read before initUI runs, since the margins and divider use
        // them.
        mIntervalV = mContext.getResources().getDimensionPixelSize(R.dimen.product_view_interval_v);
        mDividerHeight = mContext.getResources().getDimensionPixelSize(R.dimen.common_divider_1);
        mDividerColor = mContext.getResources().getColor(R.color.divider_order_item_20);
    }

    private void initUI() {
        mProductItemView = new ProductItemView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The same mIntervalV gap is put above the product view and above the divider, so the line
        // sits halfway between this product and whatever comes next.
        params.topMargin = mIntervalV;
        addView(mProductItemView, params);
        View divider = new View(mContext);
        divider.setBackgroundColor(mDividerColor);
        // The divider is a plain View, full width and common_divider_1 high, showing only its
        // background colour.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight);
        params.topMargin = mIntervalV;
        addView(divider, params);
    }

    /**
     * Both the product and the showRefund flag pass unchanged to the inner ProductItemView.
     */
    public void setProduct(Product p, boolean showRefund) {
        mProductItemView.setProduct(p, showRefund);
    }

}
