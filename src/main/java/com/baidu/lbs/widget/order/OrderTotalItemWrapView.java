/*
 * A vertical list of price-breakdown rows that reuses its child views. setItems copies the
 * non-null items and adds rows until there are at least as many rows as items. It then gives items
 * to the first rows, and clears and hides the rest. Rows are never removed, so the number of
 * children equals the largest item count seen so far.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.OrderTotalItem;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OrderTotalItemWrapView extends LinearLayout {

    private Context mContext;
    /**
     * Holds only non-null items, in the order of the array passed in.
     */
    private List<OrderTotalItem> mItems = new ArrayList<OrderTotalItem>();

    public OrderTotalItemWrapView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTotalItemWrapView(Context context, AttributeSet attrs) {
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

    /**
     * For example, with 5 cached rows and 2 items, rows 0 and 1 are filled and shown, and rows 2
     * to 4 get null and are hidden. A null item leaves a row's old text in place, so the hiding is
     * what removes it from view.
     */
    private void refreshCacheViewContent() {
        for (int i = 0; i < mCacheView.size(); i++) {
            OrderTotalItemView v = mCacheView.get(i);
            if (i < mItems.size()) {
                v.setItem(mItems.get(i));
                Util.showView(v);
            } else {
                v.setItem(null);
                Util.hideView(v);
            }
        }
    }

    /**
     * Kept in the same order as the children added to this layout, so index i in this list is
     * child row i.
     */
    private List<OrderTotalItemView> mCacheView = new ArrayList<OrderTotalItemView>();

    /**
     * Grows only. With 3 cached rows and 5 items, wait2Add is 2. With 5 cached rows and 2 items,
     * wait2Add is -3 and the loop does not run.
     */
    private void refreshCacheViewCount() {
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int wait2Add = mItems.size() - mCacheView.size();
        for (int i = 0; i < wait2Add; i++) {
            OrderTotalItemView orderTotalItemView = new OrderTotalItemView(mContext);
            mCacheView.add(orderTotalItemView);
            addView(orderTotalItemView, lp);
        }
    }

    /**
     * A null array, or one made only of nulls, leaves the list empty, so every cached row is
     * hidden.
     */
    public void setItems(OrderTotalItem[] orderTotalItems) {
        mItems.clear();
        if (orderTotalItems != null) {
            for (int i = 0; i < orderTotalItems.length; i++) {
                OrderTotalItem orderTotalItem = orderTotalItems[i];
                if (orderTotalItem != null) {
                    mItems.add(orderTotalItem);
                }
            }
        }
        refresh();
    }

}
