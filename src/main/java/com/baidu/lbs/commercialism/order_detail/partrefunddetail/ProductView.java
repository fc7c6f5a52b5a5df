/*
 * A vertical list of part-refund products. setProducts stores the list and rebuilds the children,
 * adding one ProductItemView per product in list order. Each rebuild first removes every existing
 * child, so repeated calls replace the rows rather than add to them.
 */
package com.baidu.lbs.commercialism.order_detail.partrefunddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProductView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private List<PartRefundProduct> mProducts;

    public ProductView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // When the patch redirect reports support, the patched version runs instead of the body.
        // The same guard opens every method in this class except the constructors.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2198, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2198, new Class[0], Void.TYPE);
        } else {
            setOrientation(LinearLayout.VERTICAL);
        }
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2199, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2199, new Class[0], Void.TYPE);
            return;
        }
        // Clearing first means a null or empty list leaves the view with no children at all.
        removeAllViews();
        if (this.mProducts != null && this.mProducts.size() != 0) {
            for (int i = 0; i < this.mProducts.size(); i++) {
                PartRefundProduct product = (PartRefundProduct) this.mProducts.get(i);
                ProductItemView view = new ProductItemView(this.mContext);
                view.setPartRefundProduct(product);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                LayoutParams params = new LayoutParams(-1, -2);
                // Only items before the last get a 17dp bottom gap. Three products therefore give
                // two gaps, and nothing trails the final row.
                if (i != this.mProducts.size() - 1) {
                    params.bottomMargin = Util.dip2px(this.mContext, 17.0f);
                }
                addView(view, params);
            }
        }
    }

    public void setProducts(List<PartRefundProduct> products) {
        if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, 2197, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, 2197, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is read only during this refresh, so later changes to it show only after
        // another setProducts call.
        this.mProducts = products;
        refresh();
    }
}
