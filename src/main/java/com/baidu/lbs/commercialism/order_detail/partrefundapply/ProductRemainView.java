/*
 * Lists the remaining products of a part refund as a vertical stack of ProductRemainItemView rows.
 * setProducts stores the list and rebuilds every row from scratch. Each row gets the listener held
 * at that moment, and every row except the last gets a 27 dp bottom gap. Because rows copy the
 * listener during the rebuild, setListener has to be called before setProducts for new rows to
 * report clicks. disableAllMinBtn acts only on the rows that exist at the time of the call.
 */
package com.baidu.lbs.commercialism.order_detail.partrefundapply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProductRemainView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    private List<PartRefundProduct> mProducts;

    private ProductRemainItemView.ProductChangeListener mListener;

    public ProductRemainView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductRemainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2157, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2157, new Class[0], Void.TYPE);
            return;
        }

        // Vertical so that each product row sits below the previous one.
        setOrientation(VERTICAL);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2158, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2158, new Class[0], Void.TYPE);
            return;
        }
        // Old rows are removed first so that repeated calls never stack duplicates. A null or
        // empty list leaves this view with no children.
        removeAllViews();
        if (mProducts != null && mProducts.size() != 0) {
            for (int i = 0; i < mProducts.size(); i++) {
                PartRefundProduct product = mProducts.get(i);
                ProductRemainItemView view = new ProductRemainItemView(mContext);
                // The listener is set before the product. The row's refresh does not use the
                // listener, but clicks after this point reach it.
                view.setListener(mListener);
                view.setPartRefundProduct(product);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Example: with three products, rows 0 and 1 get the 27 dp gap and row 2 gets
                // none, so no space trails the last row.
                if (i != mProducts.size() - 1) {
                    params.bottomMargin = Util.dip2px(mContext, 27);
                }
                addView(view, params);
            }
        }
    }

    /**
     * 禁用所有减号按钮
     */
    public void disableAllMinBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2156, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2156, new Class[0], Void.TYPE);
            return;
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Any child that is not a product row is skipped. The effect lasts until setProducts
            // rebuilds the rows, which then follow their own count rules again.
            if (view instanceof ProductRemainItemView) {
                ((ProductRemainItemView) view).disableMinBtn();
            }
        }
    }

    public void setListener(ProductRemainItemView.ProductChangeListener listener) {
        // The listener is only stored. Rows already built keep their old listener until the next
        // setProducts.
        this.mListener = listener;
    }

    public void setProducts(List<PartRefundProduct> products) {
        if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, 2155, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, 2155, new Class[]{List.class}, Void.TYPE);
            return;
        }

        mProducts = products;
        refresh();
    }
}
