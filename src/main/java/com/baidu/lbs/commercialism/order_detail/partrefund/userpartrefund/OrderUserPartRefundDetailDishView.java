/*
 * Turns a list of part-refund products into text rows, one row per product, appended as children
 * of this LinearLayout. setData stores the list and calls init, which walks it and hands each
 * product to the private addView overload. That overload builds a horizontal row of five children
 * (name, spacer, number, spacer, price) whose widths come from layout weights. Each method first
 * asks Robust's PatchProxy whether a patch is installed, and if so runs the patched code instead
 * of its own body.
 */
package com.baidu.lbs.commercialism.order_detail.partrefund.userpartrefund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.PartRefundProduct;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OrderUserPartRefundDetailDishView extends LinearLayout {
    /**
     * Robust sets this when a patch for this class is loaded; while no patch is loaded, every
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    private List<PartRefundProduct> mProducts;

    public OrderUserPartRefundDetailDishView(Context context) {
        super(context);
        this.mContext = context;
    }

    public OrderUserPartRefundDetailDishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Rows are appended to whatever children already exist, and nothing is removed first.
     */
    public void setData(List<PartRefundProduct> products) {
        if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, 2098, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, 2098, new Class[]{List.class}, Void.TYPE);
        } else {
            mProducts = products;
            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2099, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2099, new Class[0], Void.TYPE);
        } else {
            // A null or empty list adds no rows and leaves the view as it was.
            if (mProducts != null && mProducts.size() > 0) {
                for (PartRefundProduct product : mProducts) {
                    addView(product);
                }
            }
        }
    }

    /**
     * This overloads LinearLayout.addView by parameter type. The final call passes a LinearLayout,
     * so it resolves to the framework's addView(View) rather than back to this method.
     */
    private void addView(PartRefundProduct product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, 2100, new Class[]{PartRefundProduct.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, 2100, new Class[]{PartRefundProduct.class}, Void.TYPE);
        } else {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The row gets 15 units of horizontal padding and a 25-unit top margin, each passed
            // through Util.dip2px before use.
            linearLayout.setPadding(Util.dip2px(mContext, 15), 0, Util.dip2px(mContext, 15), 0);
            layoutParams.setMargins(0, Util.dip2px(mContext, 25), 0, 0);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(HORIZONTAL);

            TextView tvName = new TextView(mContext);
            View view1 = new View(mContext);
            TextView tvNumber = new TextView(mContext);
            View view2 = new View(mContext);
            TextView tvPrice = new TextView(mContext);

            tvName.setText(product.name);
            tvNumber.setText(product.number);
            tvPrice.setText(product.price_after_dish_discount);

            // With width 0, each child's width comes from its weight, in a 2:5:1:2:2 split out of
            // 12. For 240px of inner width, the name gets 40, the first gap 100, the number 20,
            // the second gap 40 and the price 40.
            LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            LayoutParams layoutParams2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            LayoutParams layoutParams3 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            LayoutParams layoutParams4 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            LayoutParams layoutParams5 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);

            layoutParams1.weight = 2;
            layoutParams2.weight = 5;
            layoutParams3.weight = 1;
            layoutParams4.weight = 2;
            layoutParams5.weight = 2;

            // The params are assigned out of order: the number takes layoutParams3 (weight 1), the
            // price layoutParams5 and the spacers 2 and 4, so in add order the children weigh 2,
            // 5, 1, 2, 2.
            tvName.setLayoutParams(layoutParams1);
            tvNumber.setLayoutParams(layoutParams3);
            tvPrice.setLayoutParams(layoutParams5);
            view1.setLayoutParams(layoutParams2);
            view2.setLayoutParams(layoutParams4);

            linearLayout.addView(tvName);
            linearLayout.addView(view1);
            linearLayout.addView(tvNumber);
            linearLayout.addView(view2);
            linearLayout.addView(tvPrice);

            // Attaches the finished row using its own layout params, below any rows added earlier.
            addView(linearLayout);
        }
    }
}
