/*
 * Shows a vertical stack of product-description rows, one child view per non-null
 * OrderProductDesc. setItems rebuilds the item list and calls refresh, which first grows the pool
 * of row views to the item count and then binds each pooled view to its item or hides it. Row
 * views are only ever added and never removed, so the pool stays as large as the longest list
 * seen, and shorter lists reuse the first rows.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.OrderProductDesc;
import com.baidu.lbs.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProductDescView extends LinearLayout {

    private Context mContext;

    /**
     * Holds only non-null items, in the order of the last array passed to setItems.
     */
    private List<OrderProductDesc> mItems = new ArrayList<OrderProductDesc>();

    /**
     * Pool of row views, always attached to this layout in the same order as this list, so index i
     * here is both the i-th child row and the row for mItems.get(i).
     */
    private List<OrderProductDescItemView> mCacheView = new ArrayList<OrderProductDescItemView>();

    public OrderProductDescView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderProductDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * The count step must come first, so that when the content loop runs there is a pooled view
     * for every item.
     */
    private void refresh() {
        refreshCacheViewCount();
        refreshCacheViewContent();
    }

    /**
     * Views past the item count get a null item and are hidden, but stay attached so a later, longer list
     * can reuse them.
     */
    private void refreshCacheViewContent() {
        for (int i = 0; i < mCacheView.size(); i++) {
            OrderProductDescItemView view = mCacheView.get(i);
            if (i < mItems.size()) {
                OrderProductDesc item = mItems.get(i);
                view.setItem(item);
                ViewUtils.showView(view);
            } else {
                view.setItem(null);
                ViewUtils.hideView(view);
            }
        }
    }

    /**
     * Adds only the shortfall. For example, 5 items with 2 pooled views gives count 3 and adds
     * three rows, while 3 items with 5 pooled views gives -2 and the loop does nothing. All new
     * rows share one full-width, wrap-height params object.
     */
    private void refreshCacheViewCount() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int count = mItems.size() - mCacheView.size();
        for (int i = 0; i < count; i++) {
            OrderProductDescItemView view = new OrderProductDescItemView(mContext);
            mCacheView.add(view);
            addView(view, params);

        }

    }

    /**
     * A null array, or one holding only nulls, leaves mItems empty, so refresh hides every pooled
     * row.
     */
    public void setItems(OrderProductDesc[] items) {
        mItems.clear();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                OrderProductDesc item = items[i];
                if (item != null) {
                    mItems.add(item);
                }
            }
        }
        refresh();
    }
}
