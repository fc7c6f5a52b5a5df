package com.baidu.lbs.widget.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;

import java.util.List;

/**
 * Vertical list of ProductRefundItemView rows, rebuilt from scratch on every setProducts call.
 */
public class ProductRefundView extends LinearLayout {

    private Context mContext;
    private List<PartRefundProduct> mProducts;

    public ProductRefundView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductRefundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private void refresh() {
        // Views are removed before the empty check, so a null or empty list leaves the view blank.
        removeAllViews();
        if (mProducts == null || mProducts.size() == 0) {
            return;
        }
        for (int i = 0; i < mProducts.size(); ++i) {
            PartRefundProduct p = mProducts.get(i);
            ProductRefundItemView view = new ProductRefundItemView(mContext);
            view.setPartRefundProduct(p);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // 17dp gap between rows. The last row gets none, so there is no trailing space.
            if (i != mProducts.size() - 1) {
                params.bottomMargin = Util.dip2px(mContext, 17);
            }
            addView(view, params);
        }
    }

    public void setProducts(List<PartRefundProduct> products) {
        mProducts = products;
        refresh();
    }
}
